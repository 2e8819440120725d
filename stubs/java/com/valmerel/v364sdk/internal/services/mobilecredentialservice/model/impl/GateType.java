// Stand-in for the door-lock vendor SDK's gate type (not available from any registry).
// Only named by the first-commit interfaces.
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl;

public enum GateType {
}
