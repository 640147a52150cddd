/*
 * Single listener object that implements seven Google Maps, cluster-manager and Task callback
 * interfaces and forwards each callback to a static routine on MapFragment or RatingExtKt. The
 * selector chosen at construction only matters for the cluster info-window, marker info-window and
 * marker click callbacks. The camera-move, cluster-item, polyline and task-complete callbacks
 * ignore it. One instance can therefore be registered for several listener slots on a GoogleMap or
 * ClusterManager, and each slot behaves according to the selector it was built with.
 */
package com.solvefen.android.ui.map;

import com.solvefen.android.ui.map.model.StationClusterItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

public final class MapFragmentListener implements GoogleMap.OnInfoWindowClickListener, ClusterManager.OnClusterInfoWindowClickListener, GoogleMap.OnMarkerClickListener, ClusterManager.OnClusterItemClickListener, GoogleMap.OnPolylineClickListener, GoogleMap.OnCameraMoveStartedListener, OnCompleteListener {
    public final int selector;
    public final MapFragment fragment;

    public MapFragmentListener(MapFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Selector is ignored; the int reason from the map is passed through as given.
        MapFragment.onViewItemSelected(this.fragment, reason);
    }

    @Override
    public void onClusterInfoWindowClick(Cluster cluster) {
        // Selector 1 is the only one routed to onClusterTap; 0 and every unmatched value go to
        // onClusterSelected.
        switch (this.selector) {
            case 0:
            default:
                MapFragment.onClusterSelected(this.fragment, cluster);
                break;
            case 1:
                MapFragment.onClusterTap(this.fragment, cluster);
        }
    }

    @Override
    public boolean onClusterItemClick(ClusterItem clusterItem) {
        // Casts every clicked item to StationClusterItem, so this listener relies on the cluster
        // manager holding only that item type; any other type would throw ClassCastException. The
        // returned boolean goes back to the cluster manager as its click result.
        return MapFragment.isClusterItemVisible(this.fragment, (StationClusterItem) clusterItem);
    }


    @Override
    public void onComplete(Task task) {
        // Selector is ignored; the completed Task is handed to RatingExtKt together with the
        // fragment.
        RatingExtKt.onRatingTaskComplete(this.fragment, task);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Selector 0 goes to onMarkerInfoWindowClick; 1 and every other value go to
        // handleClusterMarkerClick.
        switch (this.selector) {
            case 0:
                MapFragment.onMarkerInfoWindowClick(this.fragment, marker);
                break;
            case 1:
            default:
                MapFragment.handleClusterMarkerClick(this.fragment, marker);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only selectors 3 and 6 get dedicated handlers; 0, 1, 2, 4, 5 and any unmatched value
        // share onWaypointOrAnnotationMarkerClick. Per the GoogleMap listener contract, returning
        // true consumes the click and suppresses the map's default marker behavior.
        switch (this.selector) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            default:
                return MapFragment.onWaypointOrAnnotationMarkerClick(this.fragment, marker);
            case 3:
                return MapFragment.onMarkerClickForCluster(this.fragment, marker);
            case 6:
                return MapFragment.onClusterMarkerClick(this.fragment, marker);
        }
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        // Selector is ignored for polyline clicks.
        MapFragment.onPolylineClicked(this.fragment, polyline);
    }
}
