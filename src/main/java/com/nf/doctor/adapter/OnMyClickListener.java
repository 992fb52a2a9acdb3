/*
 * Callback for row actions that passes the row position and a string identifier.
 */
package com.nf.doctor.adapter;

public interface OnMyClickListener {

	void onClick(int position, String id);
}
