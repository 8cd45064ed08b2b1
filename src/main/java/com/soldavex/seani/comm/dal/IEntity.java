/*
 * An empty marker interface that declares nothing for implementers to provide.
 */
package com.soldavex.seani.comm.dal;

public interface IEntity {
}
