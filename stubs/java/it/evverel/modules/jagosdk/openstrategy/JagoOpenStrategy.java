// Stand-in for the door-lock vendor SDK's Jago open strategy (not available from any registry).
package it.evverel.modules.jagosdk.openstrategy;

/**
 * One prepared open of one lock, run by JagoSDK.open.
 */
public interface JagoOpenStrategy {

    void open();
}
