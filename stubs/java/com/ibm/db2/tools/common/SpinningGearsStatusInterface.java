/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common); the real one can't be had.
 */
package com.ibm.db2.tools.common;

/**
 * Where a tree object may report that it is busy loading. The navigator passes it along but
 * calls nothing on it, so the stand-in declares no members.
 */
public interface SpinningGearsStatusInterface
{
}
