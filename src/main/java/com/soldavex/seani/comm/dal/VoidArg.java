/*
 * An IArg with no fields or methods, for use where an arg carries no value.
 */
package com.soldavex.seani.comm.dal;

public class VoidArg implements IArg {
}
