/*
 * Declares no members; WebSocketListener implements it as a marker type.
 */
package com.normevo.websockets;

public interface WebSocketOperations {
}
