/*
 * Reports that a drag stopped, passing its position as an untyped Object.
 */
package com.normevo.ccreakta.callbacks;

public interface onDragStopped {
    void onDragStopped(Object pos);
}
