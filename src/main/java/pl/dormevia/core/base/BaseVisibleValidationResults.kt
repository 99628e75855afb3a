/*
 * Empty open base class that subclasses extend with visible validation results.
 */
package pl.dormevia.core.base

open class BaseVisibleValidationResults
