/*
 * Checks that printing a statement hands the statement's PDF to the print service, with
 * PrintManager.print replaced by a shadow that records the job name and the document adapter
 * instead of starting a job. Each test clears the recorded adapter, drives the app to the
 * statements screen, taps Print and lets the paused looper settle. printed() then plays the print
 * service's part: it runs the adapter's layout, then its write into a cache file, and reads the
 * bytes back. The shadow's fields are static and outlive a test, so each test resets the adapter
 * before acting.
 */
package com.normevo.ccreakta.statements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;

import com.normevo.ccreakta.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Printing a statement: Print in the statements tab fetches the statement's PDF from the club and
 * hands it to the device's print service. The print service is a device: the test stands in for
 * it and writes the document the app sends into a file.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = PrintStatementTest.PrintService.class)
public class PrintStatementTest {

    /** The device's print service, as far as the test needs it: it takes the job. */
    @Implements(PrintManager.class)
    public static class PrintService {
        /**
         * Static, so the test reads what the app passed through the class rather than through a
         * shadow instance; each print call overwrites both values.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        /**
         * Stands in for PrintManager.print in the app under test: it keeps the name and adapter
         * and returns a PrintJob built by reflection with null info and manager.
         */
        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobName = printJobName;
            adapter = documentAdapter;
            return ReflectionHelpers.callConstructor(PrintJob.class,
                    ReflectionHelpers.ClassParameter.from(PrintJobInfo.class, null),
                    ReflectionHelpers.ClassParameter.from(PrintManager.class, null));
        }
    }

    /**
     * Fails at once if the app never called print, then feeds the recorded adapter a layout and a
     * write in the order a print service uses.
     */
    static String printed() throws Exception {
        assertNotNull("nothing was sent to the print service", PrintService.adapter);
        final PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // An anonymous callback cannot assign a local variable, so the document info comes back
        // through the one-element array.
        PrintService.adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo documentInfo, boolean changed) {
                        info[0] = documentInfo;
                    }
                }, new Bundle());
        // Layout must have reported its document info before writing; an adapter that only
        // finishes layout later fails here.
        assertNotNull(info[0]);
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "printed.pdf");
        try (java.io.FileOutputStream file = new java.io.FileOutputStream(out)) {
            // The print service's side of the document: a descriptor of the file it prints from.
            ParcelFileDescriptor destination = ReflectionHelpers.callConstructor(ParcelFileDescriptor.class,
                    ReflectionHelpers.ClassParameter.from(java.io.FileDescriptor.class, file.getFD()));
            // Writes all pages into the file's descriptor; the callback overrides nothing, so only
            // the file's contents show whether the write worked. The try block closes the stream
            // once onWrite returns.
            PrintService.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                    });
        }
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF survives the conversion
        // and the text checks below can run on it.
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void printsTheShownStatement() throws Exception {
        // Cleared so an adapter from an earlier test cannot pass for this print.
        PrintService.adapter = null;
        AppDriver app = Statements.myAccount();
        app.tap("Print").settle(2000);
        assertEquals("Statement 03-31-2025", PrintService.jobName);
        String pdf = printed();
        // A PDF starts with its version header; the whole document is the failure message.
        assertTrue(pdf, pdf.startsWith("%PDF-1.4"));
        assertTrue(pdf, pdf.contains("Statement of 03/31/2025"));
        assertTrue(pdf, pdf.contains("Monthly Dues - March"));

        // Cleared again so the second check needs a new print call, not the first statement's
        // adapter.
        PrintService.adapter = null;
        // Steps back one statement before printing; the job name and the contents follow the
        // statement now shown.
        app.tap("txtPreviousDate").settle(1500).tap("Print").settle(2000);
        assertEquals("Statement 02-28-2025", PrintService.jobName);
        assertTrue(printed().contains("Monthly Dues - February"));
    }

    /** A statement the club has no document for is not printed; the member is told. */
    @Test
    public void missingDocumentIsNotPrinted() {
        PrintService.adapter = null;
        AppDriver app = Statements.myAccount();
        // The club drops the March statement after the app has shown it.
        Statements.of("101", "statements").remove(0);
        app.tap("Print").settle(2000);
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("No statement was found for this date."));
        // Still null: the app never called print for the missing document.
        assertEquals(null, PrintService.adapter);
    }
}
