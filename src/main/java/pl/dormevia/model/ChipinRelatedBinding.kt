/*
 * Empty marker interface; implementing it adds no members.
 */
package pl.dormevia.model

interface ChipinRelatedBinding
