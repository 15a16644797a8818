/*
 * Calls LokoListService directly, without any screen, and checks the decoded results. One test
 * covers dates decoded from the service's JSON date form; the other covers the failed result
 * returned when the server is down.
 */
package com.beltanex.tcdd.takip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;

import com.beltanex.tcdd.takip.lokowebservice.model.ApiResult;
import com.beltanex.tcdd.takip.lokowebservice.model.Enerji;
import com.beltanex.tcdd.takip.lokowebservice.model.Lokomotif;
import com.beltanex.tcdd.takip.lokowebservice.service.LokoListService;
import com.beltanex.tcdd.takip.lokowebservice.util.DateTimeUtil;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.List;

public class LokoListServiceTest extends AppTestBase {

    /**
     * waitFor runs the main looper, so the callback that sets the value gets to run; a null value
     * means no answer has come yet.
     */
    static <T> ApiResult<T> resultOf(LiveData<ApiResult<T>> data) throws InterruptedException {
        waitFor(() -> data.getValue() != null);
        return data.getValue();
    }

    @Test
    public void datesArriveFromTheServiceDateFormat() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy");
        ApiResult<List<Enerji>> result = resultOf(new LokoListService()
                .getEnerjiTuketimi(1, day.parse("06.03.2019"), day.parse("07.03.2019")));
        assertEquals("Gelen kayıt sayısı: 2", result.Mesaj);
        for (Enerji enerji : result.Data) {
            assertTrue(!enerji.cikisIstasyonTarihSaat.before(day.parse("06.03.2019")));
            // The upper bound is 08.03.2019, a day past the end date, so departures on the end
            // date itself count.
            assertTrue(enerji.cikisIstasyonTarihSaat.before(day.parse("08.03.2019")));
            assertTrue(enerji.varisIstasyonTarihSaat.after(enerji.cikisIstasyonTarihSaat));
        }
        // The number inside the string is taken as milliseconds since the epoch.
        assertEquals(1552000000000L, DateTimeUtil.JsonDateToDate("/Date(1552000000000)/").getTime());
    }

    @Test
    public void anUnreachableServerGivesAFailedResult() throws Exception {
        // The server is stopped for this call alone and restarted before any assertion, so a
        // failing assertion cannot leave it down for later tests.
        stopServer();
        ApiResult<List<Lokomotif>> result = resultOf(new LokoListService().getLokoList());
        startServer();
        assertTrue(result.Hatali);
        assertNull(result.Data);
        // The failure message is expected to name the server's host, 127.0.0.1.
        assertTrue(result.Mesaj, result.Mesaj.contains("127.0.0.1"));
    }

}
