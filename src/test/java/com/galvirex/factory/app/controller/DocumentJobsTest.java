/*
 * Runs the app's document tools end to end under Robolectric and checks the files they write. Each
 * test builds its inputs on disk (PDFs with PdfBox, Office Open XML zips by hand, pictures through
 * TestSupport.ffmpeg) and sets the static App fields the tool screens read (docFlag, picFlag,
 * slist). It then starts a screen, waits until it finishes and reads back the new files in
 * FileUtil.rootPath with PdfBox, java.util.zip, ImageIO or the pdftotext command. A job's results
 * are the names missing from a sorted listing taken just before the job starts, so every test
 * captures that listing before it triggers work. vipUserAndApi and reset set and clear the shared
 * static state, and this object collects the type of each BaseBusBean posted on the default
 * EventBus while it is registered.
 */
package com.galvirex.factory.app.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.TestSupport;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.HostActivity;
import com.galvirex.factory.app.fragment.HomeDocFragment;
import com.galvirex.factory.app.model.BaseBusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.FileUtil;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The document jobs, from the Home document page through SelectDocActivity (or what it hands on)
 * to the tool screens, ApiService and the API stand-in (LibreOffice, poppler-utils, ghostscript,
 * img2pdf), or PdfBox in the app, on documents made here. The user is VIP (test code sets it).
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobsTest {
    /**
     * Namespace that relationship types are built on: relationships() appends "/" and a short type
     * such as "worksheet". The workbook and presentation XML also bind it to the r: prefix for
     * their r:id attributes.
     */
    private static final String OOXML_RELS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    /**
     * Content type of every .rels part. ooxml registers it once as a Default for the extension, so
     * relationship parts need no Override entry.
     */
    private static final String PACKAGE_RELS = "application/vnd.openxmlformats-package.relationships+xml";

    /**
     * Type of each BaseBusBean received, in arrival order. Tests compare the whole list, so one
     * post too many or too few fails them.
     */
    private final List<Integer> events = new ArrayList<>();
    /**
     * Sorted file names in FileUtil.rootPath when the test began. reset deletes only names that
     * are not in it.
     */
    private List<String> outputsBefore;

    @Before
    public void vipUserAndApi() throws Exception {
        TestSupport.forgetLastClick();
        TestSupport.startApi();
        TestSupport.makeVip();
        // PdfBox on Android must be initialised with a context before the pdf() and
        // PDDocument.load calls below.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        // Must run before outputs(), because File.list returns null for a folder that does not
        // exist, and Arrays.asList(null) would then throw.
        FileUtil.createAllDir();
        outputsBefore = outputs();
        // slist and curBean are static, so picks left by an earlier test would otherwise reach
        // this test's tool screens.
        App.slist.clear();
        App.curBean = null;
        // Registered last, so nothing done during setup is recorded in events.
        EventBus.getDefault().register(this);
    }

    /** Removes this test's results from the folder other tests list. */
    @After
    public void reset() {
        // Same diff as finish(): names present at setup survive, and everything added since, from
        // any job, is deleted.
        List<String> made = outputs();
        made.removeAll(outputsBefore);
        for (String name : made) {
            new File(FileUtil.rootPath, name).delete();
        }
        // EventBus keeps a reference to each registered subscriber, so without this step a
        // finished test instance would go on collecting events posted by later tests.
        EventBus.getDefault().unregister(this);
        // These statics outlive the test in the same process; clearing them gives each test the
        // same starting values.
        App.isVipState = false;
        App.slist.clear();
        App.curBean = null;
        App.docFlag = 0;
        App.picFlag = 0;
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posts the event.
     */
    @Subscribe
    public void onEvent(BaseBusBean event) {
        events.add(event.Type);
    }

    @Test
    public void wordToPdfFromTheDocumentPageThroughThePicker() throws Exception {
        // The second paragraph opens with a page break, so the converted PDF must have two pages,
        // as checked below.
        File docx = ooxml("report.docx", "wordprocessingml.document.main", "word/document.xml",
                "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                        + "<w:p><w:r><w:t>Quarterly report</w:t></w:r></w:p>"
                        + "<w:p><w:r><w:br w:type=\"page\"/><w:t>Second page</w:t></w:r></w:p></w:body></w:document>");
        // "%doc%" also finds this PDF by name; the picker keeps only Word files.
        File notWord = pdf("mydocs.pdf", "not a Word file");
        // Both rows are visible to the picker's query; only its own selection can drop the PDF.
        mediaStore(docx, notWord);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow makes the fragment's views exist before doc_iv4 is looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(HostActivity.CONTAINER, new HomeDocFragment()).commitNow();

        host.findViewById(R.id.doc_iv4).performClick();
        SelectDocActivity picker = TestSupport.next(host, SelectDocActivity.class);
        RecyclerView list = picker.findViewById(R.id.scan_view);
        // Waits for bound row views as well as adapter items, because getChildAt(0) below needs a
        // laid-out row, not just data.
        TestSupport.waitFor("the picker's list", 10_000, () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // One item out of two rows: the PDF whose name also matched was filtered out.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        // Clicking the row is what puts the pick into App.slist, which the tool screen reads after
        // next_btn.
        assertEquals(docx.getPath(), App.slist.get(0).filePath);
        // Taken just before next_btn, so only the conversion's output is new afterwards.
        List<String> before = outputs();
        picker.findViewById(R.id.next_btn).performClick();

        PdfToWordActivity tool = TestSupport.next(picker, PdfToWordActivity.class);
        assertEquals("Word转PDF", TestSupport.text(tool, R.id.title));
        File out = finish(tool, before, "_转PDF.pdf");
        assertEquals(2, pages(out));
        assertTrue(text(out).contains("Quarterly report"));
        // One file processed out of one; the batch test below shows "2/2" for two.
        assertEquals("1/1", TestSupport.text(tool, R.id.size));
        assertEquals(Arrays.asList(131), events);
    }

    @Test
    public void pdfToWordExcelPptTxtAndCompressed() throws Exception {
        // Page one holds two words four spaces apart, and page two a second line, so both the
        // column split and the page split can be checked.
        File pdf = pdf("minutes.pdf", "Budget    approved", "Meeting closed");

        // run() returns the single new file; it is opened as a zip because a .docx is a zip
        // package.
        try (ZipFile word = new ZipFile(run(1, "_转Word.docx", pdf))) {
            assertTrue(entry(word, "word/document.xml").contains("Meeting closed"));
        }
        try (ZipFile excel = new ZipFile(run(5, "_转Excel.xlsx", pdf))) {
            // The columns pdftotext keeps apart become cells.
            String strings = entry(excel, "xl/sharedStrings.xml");
            assertTrue(strings, strings.contains(">Budget<") && strings.contains(">approved<"));
        }
        // Only the first four bytes are compared, which is enough to tell a binary Office 97 file
        // from a zip-based .pptx.
        byte[] ppt = Files.readAllBytes(run(7, "_转PPT.ppt", pdf).toPath());
        // An Office 97 presentation is an OLE2 compound file.
        assertArrayEquals(new byte[]{(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0}, Arrays.copyOf(ppt, 4));
        String txt = new String(Files.readAllBytes(run(9, "_转TXT.txt", pdf).toPath()), StandardCharsets.UTF_8);
        // pdftotext ends each page with a form feed, so "Meeting closed" appearing after the first
        // '\f' shows that page two stayed a separate page.
        assertTrue(txt, txt.contains("Budget") && txt.indexOf("Meeting closed") > txt.indexOf('\f'));
        try (PDDocument compressed = PDDocument.load(run(10, "_PDF压缩.pdf", pdf))) {
            assertEquals(2, compressed.getNumberOfPages());
            // The producer string shows that the compressed file was rewritten by Ghostscript and
            // is not a copy of the input.
            assertTrue(compressed.getDocumentInformation().getProducer().contains("Ghostscript"));
        }
    }

    @Test
    public void excelAndPptToPdf() throws Exception {
        // Three parts given as triples: the workbook (main document), its relationships (null
        // type, covered by the rels Default) and one sheet with an inline string cell and a number
        // cell.
        File xlsx = ooxml("sales.xlsx", "spreadsheetml.sheet.main", "xl/workbook.xml",
                "<workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" xmlns:r=\"" + OOXML_RELS + "\">"
                        + "<sheets><sheet name=\"Sales\" sheetId=\"1\" r:id=\"s1\"/></sheets></workbook>",
                null, "xl/_rels/workbook.xml.rels", relationships("s1", "worksheet", "worksheets/sheet1.xml"),
                "spreadsheetml.worksheet", "xl/worksheets/sheet1.xml", "<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>"
                        + "<row r=\"1\"><c r=\"A1\" t=\"inlineStr\"><is><t>Apples</t></is></c><c r=\"B1\"><v>42</v></c></row></sheetData></worksheet>");
        // Two slide ids mapped to relationships s1 and s2; the slide size is 9144000 by 6858000
        // EMU, which is 10 by 7.5 inches at 914400 EMU per inch.
        String deck = "<p:presentation xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\" xmlns:r=\"" + OOXML_RELS + "\">"
                + "<p:sldIdLst><p:sldId id=\"256\" r:id=\"s1\"/><p:sldId id=\"257\" r:id=\"s2\"/></p:sldIdLst>"
                + "<p:sldSz cx=\"9144000\" cy=\"6858000\"/><p:notesSz cx=\"6858000\" cy=\"9144000\"/></p:presentation>";
        File pptx = ooxml("deck.pptx", "presentationml.presentation.main", "ppt/presentation.xml", deck,
                null, "ppt/_rels/presentation.xml.rels", relationships("s1", "slide", "slides/slide1.xml", "s2", "slide", "slides/slide2.xml"),
                "presentationml.slide", "ppt/slides/slide1.xml", slide("Opening slide"),
                "presentationml.slide", "ppt/slides/slide2.xml", slide("Closing slide"));

        String sheet = text(run(6, "_转PDF.pdf", xlsx));
        assertTrue(sheet, sheet.contains("Apples") && sheet.contains("42"));
        // One page per slide is expected, so two slides give two pages.
        File slides = run(8, "_转PDF.pdf", pptx);
        assertEquals(2, pages(slides));
        assertTrue(text(slides).contains("Closing slide"));
    }

    @Test
    public void aFileThatFailsIsSkippedAndOnlyAllFailingReportsFailure() throws Exception {
        // A file with a .pdf name but text content, which the tool has to fail on.
        File broken = TestSupport.input("broken.pdf");
        Files.write(broken.toPath(), "this is no PDF".getBytes(StandardCharsets.UTF_8));
        File good = pdf("good.pdf", "Kept text");
        // The same flag as the TXT conversion above, now with two files in slist, which the title
        // shows as a batch.
        App.docFlag = 9;
        App.slist.add(bean(broken));
        App.slist.add(bean(good));
        List<String> before = outputs();

        PdfToWordActivity tool = Robolectric.buildActivity(PdfToWordActivity.class).setup().get();
        assertEquals("批量处理", TestSupport.text(tool, R.id.title));
        // Only the second file's result is written.
        File txt = finish(tool, before, "_2_转TXT.txt");
        assertTrue(new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8).contains("Kept text"));
        assertEquals("2/2", TestSupport.text(tool, R.id.size));
        // Still one event, although two files were processed.
        assertEquals(Arrays.asList(131), events);

        // Only the broken file is left, so every file in this run fails.
        App.slist.remove(1);
        PdfToWordActivity failing = Robolectric.buildActivity(PdfToWordActivity.class).setup().get();
        // Both must hold: the screen closes and the failure toast appears, and no result is
        // written.
        TestSupport.waitFor("the failure message", 60_000, () -> failing.isFinishing() && "PDF转TXT失败！".equals(TestSupport.toast()));
        // The failing run posts no event, so the list still holds only the first run's entry.
        assertEquals(Arrays.asList(131), events);
        // One new file since before: the earlier TXT result. The failed run added nothing.
        assertEquals(before.size() + 1, outputs().size());
    }

    @Test
    public void twoPicturesToPdfOpenInTheDocumentScreen() throws Exception {
        // Test frames of 320x240 and 200x100 have different shapes, so each page's ratio shows
        // both the picture on it and the page order.
        File wide = TestSupport.ffmpeg(TestSupport.input("wide.jpg"), "-f", "lavfi", "-i", "testsrc=size=320x240", "-frames:v", "1");
        File banner = TestSupport.ffmpeg(TestSupport.input("banner.png"), "-f", "lavfi", "-i", "testsrc=size=200x100", "-frames:v", "1");
        // The pictures are handed over in slist order: wide first, then banner.
        App.picFlag = 6;
        App.slist.add(new VoiceBean(wide.length(), wide.getPath(), wide.getName(), wide.lastModified(), 0));
        App.slist.add(new VoiceBean(banner.length(), banner.getPath(), banner.getName(), banner.lastModified(), 0));

        PicToPdfActivity tool = Robolectric.buildActivity(PicToPdfActivity.class).setup().get();
        TestSupport.waitFor("the PDF", 60_000, tool::isFinishing);
        DocLocalActivity shown = TestSupport.next(tool, DocLocalActivity.class);

        // The screen that opens receives the result as the "data" extra; its path and name are
        // checked against the output folder and the name view.
        VoiceBean result = (VoiceBean) shown.getIntent().getSerializableExtra("data");
        // Parent files are compared as File objects, not strings, so a trailing separator in
        // rootPath does not matter.
        assertEquals(new File(FileUtil.rootPath), new File(result.filePath).getParentFile());
        assertTrue(result.name.endsWith("_转PDF.pdf"));
        assertEquals(result.name, TestSupport.text(shown, R.id.name));
        try (PDDocument pdf = PDDocument.load(new File(result.filePath))) {
            assertEquals(2, pdf.getNumberOfPages());
            // One page a picture, in the order picked, each the picture's shape.
            assertEquals(320f / 240f, ratio(pdf.getPage(0)), 0.01f);
            assertEquals(200f / 100f, ratio(pdf.getPage(1)), 0.01f);
        }
        assertEquals(Arrays.asList(131), events);
    }

    @Test
    public void pdfToPicturesGivesOnePictureAPage() throws Exception {
        File pdf = pdf("three.pdf", "one", "two", "three");
        App.docFlag = 3;
        List<String> before = outputs();
        // This tool takes its PDF from the "data" extra, not from App.slist.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfToPicActivity.class).putExtra("data", bean(pdf));

        PdfToPicActivity tool = Robolectric.buildActivity(PdfToPicActivity.class, intent).setup().get();
        TestSupport.waitFor("the pictures", 60_000, tool::isFinishing);

        List<String> pictures = outputs();
        pictures.removeAll(before);
        // One PNG per page, three pages in all.
        assertEquals(3, pictures.size());
        for (int page = 1; page <= 3; page++) {
            // Names sort by name, and the single-digit page suffixes keep them in page order.
            String name = pictures.get(page - 1);
            assertTrue(name, name.endsWith("_转图片_" + page + ".png"));
            BufferedImage picture = ImageIO.read(new File(FileUtil.rootPath, name));
            // A Letter page is 612 by 792 points, so each picture keeps a ratio of about 0.773.
            assertEquals(612f / 792f, (float) picture.getWidth() / picture.getHeight(), 0.01f);
        }
        assertEquals(Arrays.asList(131), events);
    }

    @Test
    public void splitEveryTwoPages() throws Exception {
        PdfSplitActivity tool = split(pdf("five.pdf", "p1", "p2", "p3", "p4", "p5"));
        assertEquals("five.pdf", ((TextView) tool.findViewById(R.id.name)).getText().toString());
        List<String> before = outputs();

        ((EditText) tool.findViewById(R.id.page)).setText("2");
        tool.findViewById(R.id.ok_btn).performClick();
        TestSupport.waitFor("the parts", 30_000, tool::isFinishing);

        List<String> parts = outputs();
        parts.removeAll(before);
        assertEquals(3, parts.size());
        assertTrue(parts.get(2).endsWith("_拆分3.pdf"));
        // pagesOf strips whitespace, so page texts separated by newlines and form feeds read as
        // "p1p2".
        assertEquals("p1p2", pagesOf(parts.get(0)));
        assertEquals("p3p4", pagesOf(parts.get(1)));
        assertEquals("p5", pagesOf(parts.get(2)));
        assertEquals(Arrays.asList(131), events);
    }

    @Test
    public void splitARangeFromTheRest() throws Exception {
        PdfSplitActivity tool = split(pdf("five.pdf", "p1", "p2", "p3", "p4", "p5"));
        // Switches to range mode, whose input is the page2 field, not page.
        tool.findViewById(R.id.type_lay2).performClick();
        EditText range = tool.findViewById(R.id.page2);
        List<String> before = outputs();

        // A range that ends before it starts is refused.
        range.setText("3-2");
        tool.findViewById(R.id.ok_btn).performClick();
        assertEquals("输入不符合拆分规则或范围,例如:4-8", TestSupport.toast());
        // A refused range writes nothing.
        assertEquals(before, outputs());

        // The range becomes one file (p2p3) and the pages outside it become a second (p1p4p5); the
        // range file sorts first by name.
        range.setText("2-3");
        tool.findViewById(R.id.ok_btn).performClick();
        TestSupport.waitFor("the parts", 30_000, tool::isFinishing);
        List<String> parts = outputs();
        parts.removeAll(before);
        assertEquals(2, parts.size());
        assertEquals("p2p3", pagesOf(parts.get(0)));
        assertEquals("p1p4p5", pagesOf(parts.get(1)));
    }

    /** As SelectDocActivity hands a picked PDF on, with the page count shown. */
    private static PdfSplitActivity split(File pdf) {
        // The flag for splitting, set before the screen is built so it reads it during setup.
        App.docFlag = 11;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfSplitActivity.class).putExtra("data", bean(pdf));
        PdfSplitActivity tool = Robolectric.buildActivity(PdfSplitActivity.class, intent).setup().get();
        // Waiting for the count text shows that the screen has finished reading the PDF before the
        // test types into it.
        TestSupport.waitFor("the page count", 10_000, () -> TestSupport.text(tool, R.id.num_tv).equals("总页数 5页"));
        return tool;
    }

    /** Runs one file through PdfToWordActivity as SelectDocActivity hands it on (App.slist) and gives its result. */
    private File run(int docFlag, String end, File input) {
        // slist is reset to this one file, so results from earlier runs in the same test are not
        // picked up again.
        App.docFlag = docFlag;
        App.slist.clear();
        App.slist.add(bean(input));
        // Taken before the activity is built, because setup() already starts the job.
        List<String> before = outputs();
        return finish(Robolectric.buildActivity(PdfToWordActivity.class).setup().get(), before, end);
    }

    /** Waits until the tool screen closes and gives the one output it added, which ends in `end`. */
    private static File finish(Activity tool, List<String> before, String end) {
        // Up to 60 seconds, since the conversion goes through ApiService and can be slow.
        TestSupport.waitFor("the tool to close", 60_000, tool::isFinishing);
        List<String> after = outputs();
        after.removeAll(before);
        // The message lists the new names, so a failure shows what was written instead.
        assertEquals(after.toString(), 1, after.size());
        assertTrue(after.get(0), after.get(0).endsWith(end));
        return new File(FileUtil.rootPath, after.get(0));
    }

    /** The names in FileUtil.rootPath, where the Local tab lists outputs, in name order. */
    private static List<String> outputs() {
        // Directories are left out, so only written files count as outputs.
        String[] names = new File(FileUtil.rootPath).list((dir, name) -> new File(dir, name).isFile());
        List<String> list = new ArrayList<>(Arrays.asList(names));
        // Natural string order: "_拆分10.pdf" would sort before "_拆分2.pdf", so index-based checks
        // hold only for single-digit suffixes.
        list.sort(null);
        return list;
    }

    private static String pagesOf(String name) throws Exception {
        // Whitespace is removed so that the page separators pdftotext writes do not matter, only
        // the page texts and their order.
        return text(new File(FileUtil.rootPath, name)).replaceAll("\\s", "");
    }

    private static int pages(File pdf) throws IOException {
        try (PDDocument document = PDDocument.load(pdf)) {
            return document.getNumberOfPages();
        }
    }

    /** The text of a PDF, by poppler's pdftotext. */
    private static String text(File pdf) throws Exception {
        // "-" makes pdftotext write to standard output, which is read in full before waitFor, so
        // the process cannot block on a full pipe.
        Process process = new ProcessBuilder("pdftotext", pdf.getPath(), "-").start();
        String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Exit code 0 shows that pdftotext read the file as a PDF.
        assertEquals(0, process.waitFor());
        return text;
    }

    private static float ratio(PDPage page) {
        // Width over height of the media box, for example 612/792 ≈ 0.773 for Letter.
        return page.getMediaBox().getWidth() / page.getMediaBox().getHeight();
    }

    /**
     * The same five arguments the picker passes: size, path, name and modification time, then 0.
     */
    private static VoiceBean bean(File file) {
        return new VoiceBean(file.length(), file.getPath(), file.getName(), file.lastModified(), 0);
    }

    /** A US Letter PDF made with PdfBox, one page a text. */
    private static File pdf(String name, String... pages) throws IOException {
        File file = TestSupport.input(name);
        try (PDDocument document = new PDDocument()) {
            for (String text : pages) {
                // Each string becomes its own page, so pages(file) equals the number of strings.
                PDPage page = new PDPage(PDRectangle.LETTER);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 18);
                    // Text starts 72 points (one inch) from the left and 700 up from the bottom,
                    // inside a 792-point-high page.
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            document.save(file);
        }
        return file;
    }

    /**
     * A minimal Office Open XML file from its parts, each given as content type (after
     * "application/vnd.openxmlformats-officedocument."; null for relationships), name and XML.
     * The first part is the main document.
     */
    private static File ooxml(String name, String... parts) throws IOException {
        File file = TestSupport.input(name);
        StringBuilder types = new StringBuilder("<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"rels\" ContentType=\"" + PACKAGE_RELS + "\"/>");
        // The package's root relationship points at parts[1], the name of the first part, which
        // makes that part the main document.
        List<String> all = new ArrayList<>(Arrays.asList("_rels/.rels", relationships("r1", "officeDocument", parts[1])));
        // Parts come in triples, so a length that is not a multiple of three throws
        // ArrayIndexOutOfBoundsException at parts[i + 1] or parts[i + 2].
        for (int i = 0; i < parts.length; i += 3) {
            // A null type adds no Override; such parts rely on the Default for the rels extension.
            if (parts[i] != null) {
                types.append("<Override PartName=\"/").append(parts[i + 1])
                        .append("\" ContentType=\"application/vnd.openxmlformats-officedocument.").append(parts[i]).append("+xml\"/>");
            }
            // all holds alternating entry names and contents; for report.docx it becomes
            // _rels/.rels, word/document.xml and [Content_Types].xml, each followed by its XML.
            all.addAll(Arrays.asList(parts[i + 1], parts[i + 2]));
        }
        // The content types part is built last, once every Override is known.
        all.addAll(Arrays.asList("[Content_Types].xml", types.append("</Types>").toString()));
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // Steps by two over name and content pairs, writing each as one UTF-8 zip entry.
            for (int i = 0; i < all.size(); i += 2) {
                zip.putNextEntry(new ZipEntry(all.get(i)));
                zip.write(all.get(i + 1).getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    /** Relationships: id, type, target, ... */
    private static String relationships(String... idTypeTarget) {
        StringBuilder xml = new StringBuilder("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">");
        for (int i = 0; i < idTypeTarget.length; i += 3) {
            // For example, ("s1", "worksheet", "worksheets/sheet1.xml") gives Id="s1",
            // Type=OOXML_RELS + "/worksheet" and a target resolved from the folder of the part
            // that owns the .rels file.
            xml.append("<Relationship Id=\"").append(idTypeTarget[i]).append("\" Type=\"").append(OOXML_RELS).append('/').append(idTypeTarget[i + 1])
                    .append("\" Target=\"").append(idTypeTarget[i + 2]).append("\"/>");
        }
        return xml.append("</Relationships>").toString();
    }

    private static String slide(String text) {
        // One slide with one text box placed one inch from the top-left corner. The text is
        // inserted as is, so it must contain no XML special characters.
        return "<p:sld xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\">"
                + "<p:cSld><p:spTree><p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr/>"
                + "<p:sp><p:nvSpPr><p:cNvPr id=\"2\" name=\"Text\"/><p:cNvSpPr txBox=\"1\"/><p:nvPr/></p:nvSpPr><p:spPr><a:xfrm>"
                + "<a:off x=\"914400\" y=\"914400\"/><a:ext cx=\"6000000\" cy=\"1000000\"/></a:xfrm></p:spPr>"
                + "<p:txBody><a:bodyPr/><a:p><a:r><a:t>" + text + "</a:t></a:r></a:p></p:txBody></p:sp></p:spTree></p:cSld></p:sld>";
    }

    private static String entry(ZipFile zip, String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        // The part name is the failure message, so a missing part is named in the report.
        assertNotNull(name, entry);
        try (InputStream in = zip.getInputStream(entry)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Stands in for the host's MediaStore files table, holding rows for the given files, so that
     * SelectDocActivity's scan finds them by its own query: unlike TestSupport.MediaRows, an SQL
     * table, which runs the query's selection (a MIME type, or a LIKE on the name).
     */
    private static void mediaStore(File... files) {
        // A null path gives an in-memory database that lasts as long as the registered provider
        // refers to it.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_display_name TEXT, _data TEXT, _size INTEGER, date_modified INTEGER, mime_type TEXT)");
        for (File file : files) {
            ContentValues row = new ContentValues();
            row.put("_display_name", file.getName());
            row.put("_data", file.getPath());
            row.put("_size", file.length());
            // Stored in seconds, because the value from lastModified is in milliseconds.
            row.put("date_modified", file.lastModified() / 1000);
            // The MIME type comes from the extension alone: .pdf files are PDFs and anything else
            // counts as a Word document.
            row.put("mime_type", file.getName().endsWith(".pdf") ? "application/pdf"
                    : "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            db.insert("files", null, row);
        }
        // Registered under the "media" authority. Every query ignores the URI and passes the
        // projection, selection, arguments and sort order straight to SQLite, so the picker's own
        // filter is what runs.
        ShadowContentResolver.registerProviderInternal("media", new TestSupport.MediaRows() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
            }
        });
    }
}
