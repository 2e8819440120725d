/*
 * Reports whether initialization succeeded or failed through two no-argument methods.
 */
package it.eldefen.peoplemobile.network.callbacks;

public interface InitializationCallback {

    void onInitializationSuccess();

    void onInitializationFailed();
}
