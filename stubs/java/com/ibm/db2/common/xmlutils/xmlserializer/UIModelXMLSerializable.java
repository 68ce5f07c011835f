/*
 * Stand-in for the maker's shared library (com.ibm.db2.common.xmlutils.xmlserializer); the real one
 * can't be had.
 */
package com.ibm.db2.common.xmlutils.xmlserializer;

/**
 * Marks the classes XMLSerializerDriver may write and rebuild. They need a no-argument
 * constructor (of any access); their non-static, non-transient fields are what is saved.
 */
public interface UIModelXMLSerializable
{
}
