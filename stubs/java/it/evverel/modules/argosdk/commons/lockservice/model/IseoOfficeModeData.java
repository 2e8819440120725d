// Stand-in for the door-lock vendor SDK's office-mode schedule (not available from any registry).
// Only named by IseoArgoService.
package it.evverel.modules.argosdk.commons.lockservice.model;

public class IseoOfficeModeData {
}
