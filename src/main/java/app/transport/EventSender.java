/*
 * Contract for handing off a transport event together with its SDK core, with the result reported
 * through a callback.
 */
package app.transport;

import callback.ResultCallback;

import runtime.SdkCore;
import runtime.TransportEvent;

public interface EventSender {
    void send(TransportEvent transportEvent, SdkCore sdkCore, ResultCallback callback);
}
