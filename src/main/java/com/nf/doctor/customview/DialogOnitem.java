/*
 * Callback that passes a tapped dialog row's zero-based tag to the caller.
 */
package com.nf.doctor.customview;

public interface DialogOnitem {	
	public void onItemClickListener(int position); 
}
