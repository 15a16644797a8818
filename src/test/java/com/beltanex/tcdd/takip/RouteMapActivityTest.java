/*
 * Drives the route-replay map screen through Robolectric for one locomotive and a fixed date
 * range, and checks the lines, markers and camera it leaves on the map. open fills both date
 * fields before the map is ready, so the search the map starts uses them, then captures the map
 * through getMapAsync and waits for a first polyline. blackLineAfter advances the main looper in
 * 100 ms steps and reads the first polyline, so each test moves the replay on by hand.
 */
package com.beltanex.tcdd.takip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class RouteMapActivityTest extends AppTestBase {
    private ActivityController<RouteMapActivity> controller;
    private final AtomicReference<GoogleMap> map = new AtomicReference<>();

    /**
     * Opens the screen on 06.03.2019-07.03.2019 and waits for the route: the dates go in before
     * visible() runs the posted getMapAsync, whose map starts the search.
     */
    private RouteMapActivity open() throws Exception {
        controller = Robolectric.buildActivity(RouteMapActivity.class, lokoIntent(RouteMapActivity.class, 1, "DE 24001", "ANKARA")).create();
        RouteMapActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.etMapStartDate)).setText("06.03.2019");
        ((EditText) activity.findViewById(R.id.etMapEndDate)).setText("07.03.2019");
        controller.start().postCreate(null).resume().visible();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        // Waiting for a polyline, not just the map, makes sure the search has drawn before any
        // frames are counted.
        waitFor(() -> map.get() != null && !map.get().getPolylines().isEmpty());
        return activity;
    }

    /**
     * Runs frames of 100 ms for the given time, then gives the black line's points.
     */
    private List<LatLng> blackLineAfter(int millis) {
        // Integer division: 11000 gives 110 frames, while anything under 100 ms runs none.
        for (int frame = 0; frame < millis / 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return map.get().getPolylines().get(0).getPoints();
    }

    @Test
    public void replaysTheRangesRouteOnTheMap() throws Exception {
        open();
        // One whole 10 s run moves the route into the grey line.
        blackLineAfter(11000);

        List<LatLng> route = Arrays.asList(new LatLng(39.7767, 30.5206), new LatLng(39.5842, 32.1464),
                new LatLng(39.97, 32.58), new LatLng(39.9365, 32.8433), new LatLng(39.9365, 32.8433),
                new LatLng(39.8468, 33.5153));
        assertEquals(route, map.get().getPolylines().get(1).getPoints());
        HashSet<LatLng> marked = new HashSet<>();
        for (Marker marker : map.get().getMarkers()) {
            marked.add(marker.getPosition());
        }
        // Comparing sets checks that the first and last points are the only marked positions, not
        // how many markers there are.
        assertEquals(new HashSet<>(Arrays.asList(route.get(0), route.get(5))), marked);
        assertEquals(route.get(5), map.get().getCameraPosition().target);
        assertEquals(5f, map.get().getCameraPosition().zoom, 0f);
    }

    @Test
    public void aNewSearchOrLeavingStopsTheRunningReplay() throws Exception {
        RouteMapActivity activity = open();
        Polyline firstBlack = map.get().getPolylines().get(0);
        blackLineAfter(6000);
        activity.findViewById(R.id.btnMapAra).performClick();
        // Compares by identity: a different object at index 0 means the new search has redrawn the
        // map.
        waitFor(() -> map.get().getPolylines().get(0) != firstBlack);
        // Only the new replay draws: 100 ms into 10 s shows none of the 6 points.
        assertEquals(0, blackLineAfter(100).size());

        List<LatLng> drawn = blackLineAfter(3000);
        // After the activity is torn down, 3 s more must leave the points unchanged, showing the
        // replay no longer updates them.
        controller.pause().stop().destroy();
        assertEquals(drawn, blackLineAfter(3000));
    }
}
