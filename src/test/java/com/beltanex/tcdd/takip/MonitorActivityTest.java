/*
 * Opens the monitor screen with a plate and checks that the latest reading fills the text fields,
 * the engine switch, both gauges and the map. A second test uses a plate the server does not know
 * and one with no readings. A map marker, reached through getMapAsync, is the sign that the
 * reading has arrived.
 */
package com.beltanex.tcdd.takip;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.widget.Switch;
import android.widget.TextView;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

public class MonitorActivityTest extends AppTestBase {
    @Test
    public void showsTheLatestReadingOfThePlate() throws Exception {
        MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class, lokoIntent(MonitorActivity.class, 1, "DE 24001", "ANKARA")).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.mapAnlik);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) fragment).getMapAsync(map::set);
        waitFor(() -> map.get() != null && !map.get().getMarkers().isEmpty());

        assertEquals("DE 24001", text(activity, R.id.tvAnlikPlaka));
        assertEquals("860101", text(activity, R.id.tvAnlikCihazId));
        assertEquals("08.03.2019 09:14:20", text(activity, R.id.tvAnlikGpsZamani));
        // Engine time reads as days, then hours, minutes and seconds.
        assertEquals("0 GUN 04:12:33", text(activity, R.id.tvAnlikMotorZamani));
        // Numeric readings are shown as float text, so 64 appears as "64.0".
        assertEquals("64.0", text(activity, R.id.tvAnlikHiz));
        assertEquals("6000.0", text(activity, R.id.tvAnlikKapasite));
        assertEquals("5650.0", text(activity, R.id.tvAnlikMevcut));
        assertEquals("81.5", text(activity, R.id.tvAnlikSicaklik));
        assertEquals("3960.0", text(activity, R.id.tvAnlikOncesi));
        assertEquals("1950.0", text(activity, R.id.tvAnlikDolumMiktari));
        assertEquals("5910.0", text(activity, R.id.tvAnlikSonrasi));
        assertTrue(((Switch) activity.findViewById(R.id.swAnlikMotor)).isChecked());
        assertEquals(64f, ((SpeedView) activity.findViewById(R.id.deluxSpeedViewHiz)).getSpeed(), 0f);
        // 94.2 matches the current amount as a share of capacity: 5650 / 6000 = 0.9417, which is
        // 94.2 percent at one decimal.
        assertEquals(94.2f, ((TubeSpeedometer) activity.findViewById(R.id.tubeMeterTank)).getSpeed(), 0f);

        LatLng position = new LatLng(39.902, 33.22);
        assertEquals(1, map.get().getMarkers().size());
        // The single marker and the camera target are both at the reading's position, with the
        // camera at zoom 15.
        assertEquals(position, map.get().getMarkers().get(0).getPosition());
        assertEquals(position, map.get().getCameraPosition().target);
        assertEquals(15f, map.get().getCameraPosition().zoom, 0f);
    }

    @Test
    public void unknownPlateOrNoReadingShowsTheMessageAndNoReading() throws Exception {
        // An unknown plate gets HTTP 404; a listed one whose device sent nothing, an empty list.
        String[][] cases = {{"XX 00000", "404 - Not Found"}, {"DE 33021", "Gelen Kayıt: 0"}};
        for (String[] plateAndMessage : cases) {
            // Both cases use id 4, so only the plate changes the server's answer.
            MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class, lokoIntent(MonitorActivity.class, 4, plateAndMessage[0], "IZMIR")).setup().get();
            waitFor(() -> showsText(activity.getWindow().getDecorView(), plateAndMessage[1]));

            // Without a reading the plate text stays empty and the speed gauge stays at 0.
            assertEquals("", text(activity, R.id.tvAnlikPlaka));
            assertEquals(0f, ((SpeedView) activity.findViewById(R.id.deluxSpeedViewHiz)).getSpeed(), 0f);
        }
    }

    private static String text(MonitorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
