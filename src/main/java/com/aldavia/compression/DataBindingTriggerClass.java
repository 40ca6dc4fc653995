/*
 * Empty class with no members; it runs no code itself.
 */
package com.aldavia.compression;

public class DataBindingTriggerClass {}
