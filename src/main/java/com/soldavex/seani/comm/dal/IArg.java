/*
 * An empty marker interface that bounds the arg types of Resource and ResourceData.
 */
package com.soldavex.seani.comm.dal;

public interface IArg {
}
