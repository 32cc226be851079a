package app.dialogs2

/**
 * A row of the region list: a title row or a region row.
 */
sealed class Route
