/*
 * Robolectric tests that start the app from its manifest and check that its label, launcher icon,
 * banner and network security config point at the expected resources, then load every resource
 * listed in R by its id.
 */
package com.fenmerix.uwtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void appStartsFromManifest() {
        var app = RuntimeEnvironment.getApplication();
        var info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(info));
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.drawable.banner, info.banner);
        assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
    }

    @Test
    public void everyResourceLoads() throws Exception {
        var res = RuntimeEnvironment.getApplication().getResources();
        // Each nested class of R holds one resource kind, and its public static int fields are the
        // ids, so getInt(null) reads them without an instance.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String kind = type.getSimpleName();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // Checks that each id maps back to the same kind and name, for example
                // string/app_name.
                assertEquals(kind + "/" + field.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
                if (kind.equals("raw")) {
                    res.openRawResource(id).close();
                } else if (kind.equals("string")) {
                    assertNotNull(res.getString(id));
                } else if (kind.equals("xml")) {
                    XmlResourceParser parser = res.getXml(id);
                    // The first next() steps past the document start, so nextTag must reach the
                    // root element's start tag.
                    parser.next();
                    assertEquals(XmlResourceParser.START_TAG, parser.nextTag());
                } else {
                    // Every other kind, such as mipmap, must load as a drawable.
                    assertNotNull(res.getDrawable(id, null));
                }
            }
        }
    }
}
