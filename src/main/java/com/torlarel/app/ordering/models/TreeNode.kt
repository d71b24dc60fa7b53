/*
 * Nests sections into a tree; a node built without children gets its own new empty list.
 */
package com.torlarel.app.ordering.models

data class TreeNode(
    val section: Section,
    val children: List<TreeNode> = mutableListOf()
)
