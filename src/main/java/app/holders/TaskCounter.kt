package app.holders

/**
 * Counts the tasks of one kind that are running; the service locator makes one per kind
 * (kind 22 for its task helper, kind 23 for the file cache).
 */
class TaskCounter(@JvmField val kind: Int)
