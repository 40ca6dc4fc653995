/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.aldavia.compression.db

class ObjectBox
