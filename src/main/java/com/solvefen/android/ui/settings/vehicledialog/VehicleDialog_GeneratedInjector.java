/*
 * An entry point installed in the fragment component that declares one method for injecting
 * dependencies into a VehicleDialog.
 */
package com.solvefen.android.ui.settings.vehicledialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VehicleDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VehicleDialog_GeneratedInjector {
  void injectVehicleDialog(VehicleDialog vehicleDialog);
}
