/*
 * Drives the "Empresa" business-card screen through Host, which opens it from the app menu against
 * a backend started once for the class. The first test grants the contacts permission up front,
 * checks the branch texts, and taps the address, mail, phone and web rows. It then reads the
 * intents they sent in tap order, and taps the add-contact button to check the toast and the batch
 * of contact operations. The second test leaves the permission ungranted, answers the request
 * raised on opening with a denial, and checks that the card is gone while the app stays open.
 */
package com.caldavia.android_builder.modules.bussinessCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.host.Host;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "Empresa" (action 1): the branches of xml/businesscard.xml, their rows and the contact insert. */
@RunWith(RobolectricTestRunner.class)
public class BussinessCardJobsTest {

    /**
     * Robolectric's application, cast to the app class, so its shadow can grant permissions and
     * expose the content resolver.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        // Runs once, before any test in the class, so every test talks to the same backend.
        Host.backend();
    }

    private Host open() {
        Host host = Host.openFromMenu("Empresa");
        return host;
    }

    @Test
    public void cardRowsReachOtherAppsAndTheBranchBecomesAContact() {
        // Granted before the screen opens, so the add-contact button inserts straight away instead
        // of asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        Host host = open();
        assertTrue(host.texts().containsAll(Arrays.asList("Nuestras oficinas", "Oficina central", "Tienda Sevilla",
                "Dirección", "Fax", "+34 900 000 001")));

        host.tap("Calle Mayor 5, Madrid");
        host.tap("info@example.com");
        host.tap("+34 600 000 000");
        host.tap("https://localhost:18443/web/index.html");
        // Holds the intents in the order the four taps produced them: map, mail, dial, web.
        List<Intent> sent = host.outsideIntents;
        // The spaces in the tapped address become plus signs in the geo query.
        assertEquals("geo:0,0?q=Calle+Mayor+5,+Madrid", sent.get(0).getDataString());
        // The mail and web taps send a chooser, so the real intent sits in its EXTRA_INTENT.
        Intent mail = sent.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(Intent.ACTION_DIAL, sent.get(2).getAction());
        assertEquals("tel:+34 600 000 000", sent.get(2).getDataString());
        assertEquals("https://localhost:18443/web/index.html",
                ((Intent) sent.get(3).getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        host.tap("Añadir a contactos"); // the last branch's button
        assertEquals("Contacto añadido", ShadowToast.getTextOfLatestToast());
        // The inserts arrive as one batch of operations on the contacts authority, which the
        // shadow resolver records.
        List<ContentProviderOperation> ops = shadowOf(app.getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY);
        assertEquals(6, ops.size()); // raw contact, name, phone, email, address, web
        host.drain();
    }

    @Test
    public void refusedPermissionLeavesTheCard() {
        Host host = open();
        host.waitFor(2000); // the drawer has closed
        Activity screen = host.current();
        // Uses the request code of the permission request made on opening, so the denial reaches
        // the same handler that asked.
        int code = shadowOf(screen).getLastRequestedPermission().requestCode;
        screen.onRequestPermissionsResult(code, new String[] {Manifest.permission.WRITE_CONTACTS},
                new int[] {PackageManager.PERMISSION_DENIED});
        host.waitFor(300);
        assertTrue(host.showsText("Permisos denegados"));
        host.tap("Aceptar");
        // Passes only if the app is still open and no BussinessCardModuleV2 fragment is left after
        // the dialog is accepted.
        assertFalse(host.closed() || ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BussinessCardModuleV2));
        host.drain();
    }
}
