/*
 * Contract for a list row that responds to a click through click.
 */
package com.soldavex.seani.comm.ui;

public interface IBaseRow {

    void click();


}
