/*
 * Holds the thesaurus as two parallel arrays that must keep the same length and order, since entry
 * i of one belongs to entry i of the other. MainActivity searches the terms by lower-casing them
 * and dropping commas and semicolons. The quiz shows a term's head word upper-cased. The synonym
 * HTML is rendered as list text, and the quiz test finds its choices inside it.
 */
package id.torvovan.tesaurusindonesia;

/**
 * The thesaurus: daftarIstilah[i] is a term (its head word before the first comma) and daftarSinonim[i]
 * its synonyms as HTML, one sense a line, each line starting with its sense number and word-class label.
 */
public class DataSinonim {

    /**
     * Each term is a comma-separated word family. The search matches across the commas because
     * they are removed: "bicara berbicara" matches the family "bicara, berbicara, ...". A term's
     * text is also what a row shows, minus the commas.
     */
    public static final String[] daftarIstilah = {
            "besar, membesar, kebesaran",
            "kecil, mengecil",
            "cantik, kecantikan",
            "pandai, kepandaian",
            "cepat, mempercepat, kecepatan",
            "lambat, memperlambat",
            "marah, memarahi, kemarahan",
            "senang, kesenangan",
            "sedih, bersedih, kesedihan",
            "rumah, perumahan",
            "jalan, berjalan, perjalanan",
            "makan, memakan, makanan",
            "minum, meminum, minuman",
            "tidur, tertidur",
            "bicara, berbicara, membicarakan, pembicaraan",
            "kaya, kekayaan",
            "miskin, kemiskinan",
            "baru, memperbarui",
            "takut, ketakutan",
            "berani, keberanian",
            "bodoh, kebodohan",
    };

    /**
     * Synonyms inside a sense are separated by ", " and ended by "<" or ";". The quiz test matches
     * a whole choice only between a space, comma, semicolon or tag bracket, so another separator
     * would hide a synonym from it. Html.fromHtml turns the paragraphs into the plain text the
     * list test compares.
     */
    public static final String[] daftarSinonim = {
            "<p>1 a agung, akbar, raya, luas; ki megah</p>\n<p>2 a penting, utama, pokok</p>",
            "<p>1 a mungil, mini, cilik, kerdil</p>\n<p>2 a remeh, sepele, enteng</p>",
            "<p>1 a elok, indah, jelita, molek, ayu, rupawan</p>",
            "<p>1 a cerdas, pintar, cerdik, cakap</p>\n<p>2 a mahir, terampil, piawai</p>",
            "<p>1 a kencang, laju, lekas, deras</p>\n<p>2 adv segera, langsung</p>",
            "<p>1 a pelan, lamban, perlahan</p>\n<p>2 a terlambat, telat</p>",
            "<p>1 a berang, geram, gusar, murka; ki naik darah</p>",
            "<p>1 a gembira, bahagia, riang, girang, suka</p>",
            "<p>1 a duka, murung, pilu, sendu, susah hati</p>",
            "<p>1 n kediaman, tempat tinggal, hunian, wisma</p>",
            "<ol><li>1 n jalur, lorong, lintasan</li>\n<li>2 v melangkah, bergerak, berjalan kaki</li></ol>",
            "<p>1 v menyantap, bersantap, melahap, mengudap</p>",
            "<p>1 v meneguk, menenggak, mereguk, menyeruput</p>",
            "<p>1 v beristirahat, terlelap, lelap, pulas</p>",
            "<ol><li>1 v berkata, bercakap, bertutur, berujar</li>\n<li>2 v membahas, merundingkan</li>\n<li>3 n percakapan, obrolan, perbincangan</li></ol>",
            "<p>1 a berada, mampu, makmur, berlimpah</p>",
            "<p>1 a melarat, papa, fakir, sengsara</p>",
            "<p>1 a anyar, gres, segar, modern</p>\n<p>2 adv tadi, barusan</p>",
            "<p>1 a gentar, ngeri, cemas, khawatir, jeri</p>",
            "<p>1 a gagah, perkasa, nekat, tangguh</p>",
            "<p>1 a dungu, tolol, bebal, pandir</p>",
    };
}
