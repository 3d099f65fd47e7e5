/*
 * Holds String keys as public static final constants, most ending in _show. Constant names and
 * values do not always match: vedioSize maps to video_cut_show, vedioTime to video_edit_show,
 * audioText to music_word_show and picQing to Pic_clear_show, so search by value when tracing a
 * key. Letter case also varies across prefixes such as PDF_, Pic_ and video_, and Java string
 * equality is case-sensitive. As compile-time constants, the values are copied into classes that
 * use them.
 */
package com.galvirex.factory.app.model;

public class Node {
    public static final String Main = "main";
    public static final String pdfWord = "PDF_Word_show";
    public static final String PPTPdf = "PPT_PDF_show";
    public static final String pdfExcel = "PDF_Excel_show";
    public static final String pdfPPT = "PDF_PPT_show";
    public static final String wordPdf = "Word_PDF_show";
    public static final String excelPdf = "Excel_PDF_show";
    public static final String picPdf = "Pic_PDF_show";
    public static final String pdfPic = "PDF_Pic_show";
    public static final String PdfTxt = "PDF_TXT_show";
    public static final String PdfCompress = "PDF_compress_show";
    public static final String PdfSplite = "PDF_split_show";
    /**
     * Unlike most keys, textAudio and main carry no _show suffix.
     */
    public static final String textAudio = "textAudio";
    public static final String audioSplite = "music_separate_show";
    public static final String audioNoise = "music_noise_show";
    public static final String audioFormat = "music_format_show";
    public static final String audioMerge = "music_merge_show";
    public static final String audioCompress = "music_compress_show";
    public static final String audioSpeed = "music_speed_show";
    /**
     * music_cut_show belongs to audioTime, while vedioSize holds the separate video_cut_show.
     */
    public static final String audioTime = "music_cut_show";
    public static final String audioText = "music_word_show";
    public static final String vedioFormat = "video_format_show";
    public static final String vedioSize = "video_cut_show";
    public static final String vedioSpeed = "video_speed_show";
    public static final String vedioTime = "video_edit_show";
    public static final String vedioCompress = "video_compress_show";
    public static final String vedioRotate = "video_rotate_show";
    public static final String vedioTiqu = "video_tiqu_show";
    public static final String vedioGif = "video_GIF_show";
    public static final String vedioMerge = "video_merge_show";
    public static final String vedioVolume = "video_volume_show";
    public static final String picFormat = "Pic_format_show";
    public static final String picCompress = "Pic_compress_show";
    public static final String picCut = "Pic_cut_show";
    public static final String picQing = "Pic_clear_show";


}
