package pl.dormevia.core.base.data.operation
