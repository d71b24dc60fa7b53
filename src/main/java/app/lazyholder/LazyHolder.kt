package app.lazyholder

import app.holders.TaskCounter

/**
 * The service locator's file cache, held weakly; [counter] counts the tasks working on it.
 */
class LazyHolder(@JvmField val counter: TaskCounter)
