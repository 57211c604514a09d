/*
 * Declares an activity whose behavior all comes from Capacitor's BridgeActivity, with no
 * overrides.
 */
package ca.dortador.azureline;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
