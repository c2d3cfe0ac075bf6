/*
 * Checks under Robolectric that MgpApi.getListReport returns the JSON array served as
 * reportes.json. After Host.start, the test serves a one-report array and expects one element
 * whose epicentro is Callao. In finally it serves the contents of stubs/data/reportes.json again,
 * so later tests see that data.
 */
package me.obdaro.appdhn;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.obdaro.appdhn.retrofit.MgpApi;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void listReportReturnsTheReportsTheServerHolds() throws Exception {
        Host.serve("reportes.json", "[{\"epicentro\": \"Callao\", \"magnitud\": \"4.1\"}]");
        try {
            JsonArray reports = MgpApi.RETROFIT.create(MgpApi.class).getListReport().execute().body();
            assertEquals(1, reports.size());
            assertEquals("Callao", reports.get(0).getAsJsonObject().get("epicentro").getAsString());
        } finally {
            Host.serve("reportes.json", new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/data/reportes.json").toPath())));
        }
    }
}
