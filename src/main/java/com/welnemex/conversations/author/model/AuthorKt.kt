/*
 * Tells whether an author has any field set beyond userId by comparing it with a bare copy;
 * Author(u) gives false, Author(u, bio = "x") gives true.
 */
@file:JvmName("AuthorKt")

package com.welnemex.conversations.author.model

fun Author.hasValues(): Boolean =
    this !=
        Author(
            userId = userId
        )
