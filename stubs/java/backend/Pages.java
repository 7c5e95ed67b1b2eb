// Stand-in for the app's backend, which can't be had: the HTML pages the app's WebViews load
// (blogs, free study material, menu pages, terms/privacy/about) and the files the JSON points at
// (generated placeholder images, uploaded profile photos, small generated PDFs).
package backend;

import backend.StubServer.Req;
import backend.StubServer.Resp;
import backend.StubServer.Route;
import backend.Store.*;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import static backend.StubServer.baseUrl;

class Pages {
    /** Placeholder image kinds and their sizes. */
    static final Map<String, int[]> KINDS = Map.of("banner", new int[]{640, 280}, "promo", new int[]{480, 640}, "course", new int[]{320, 180},
            "video", new int[]{320, 180}, "logo", new int[]{96, 96}, "category", new int[]{96, 96}, "icon", new int[]{96, 96},
            "pdf", new int[]{96, 96}, "pdficon", new int[]{64, 64});
    private static final Map<String, byte[]> IMAGES = new HashMap<>();

    static void register(Map<String, Route> m) {
        m.put("GET img", Pages::image);
        m.put("GET media", r -> {
            Media md = r.seg.size() == 2 ? r.st.media.get(r.seg.get(1)) : null;
            return md == null ? notFound("No such file") : new Resp(200, md.type, md.bytes);
        });
        m.put("GET files", Pages::pdf);
        m.put("GET blogs", Pages::blogs);
        m.put("GET freestudy", Pages::freeStudy);
        m.put("GET webpage", r -> {
            Page p = Store.find(r.st.seed.pages, x -> x.vertical_id == r.seg(1) && x.menu_id == r.seg(2));
            return p == null ? notFound("This page is not available yet.") : Resp.html(200, html(p.title, p.body));
        });
        m.put("GET page", r -> {
            Page p = r.seg.size() < 2 ? null : Store.find(r.st.seed.site_pages, x -> x.name.equals(r.seg.get(1)));
            if (p == null) return notFound("No such page");
            Contact c = r.st.seed.contact;
            return Resp.html(200, html(p.title, p.body + "<p class=meta>Contact: " + esc(c.address) + " &middot; " + esc(c.email) + "</p>"));
        });
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=utf-8><meta name=viewport content='width=device-width,initial-scale=1'><title>" + esc(title)
                + "</title><style>body{font-family:sans-serif;margin:16px;color:#222}h1{font-size:1.3em;color:#1565C0}h2{font-size:1.1em;margin-bottom:2px}"
                + ".meta{color:#777;font-size:.85em}article{border-bottom:1px solid #ddd;padding:8px 0}a{color:#1565C0}</style></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    static Resp notFound(String msg) { return Resp.html(404, html("Not found", "<p>" + esc(msg) + "</p>")); }

    static Object blogs(Req r) {
        Vertical v = r.st.vertical(r.seg(1));
        if (v == null) return notFound("No such vertical");
        String body = r.st.seed.blogs.stream().filter(b -> b.vertical_id == v.id).sorted(Comparator.comparingInt(b -> b.days_ago))
                .map(b -> "<article><h2>" + esc(b.title) + "</h2><div class=meta>" + esc(b.author) + " &middot; " + r.st.now().minusDays(b.days_ago).toLocalDate()
                        + "</div>" + b.body + "</article>").collect(Collectors.joining());
        return Resp.html(200, html(v.name + " - Discussions", body.isEmpty() ? "<p>No posts yet.</p>" : body));
    }

    static Object freeStudy(Req r) {
        Vertical v = r.st.vertical(r.seg(1));
        if (v == null) return notFound("No such vertical");
        Map<String, List<Material>> groups = r.st.seed.materials.stream().filter(mt -> mt.vertical_id == v.id && mt.kind.equals("free_study_material"))
                .collect(Collectors.groupingBy(mt -> mt.category, LinkedHashMap::new, Collectors.toList()));
        StringBuilder b = new StringBuilder();
        groups.forEach((cat, list) -> {
            b.append("<h2>").append(esc(cat)).append("</h2><ul>");
            for (Material mt : list) b.append("<li><a href='").append(baseUrl()).append("files/").append(mt.id).append(".pdf'>").append(esc(mt.title)).append("</a></li>");
            b.append("</ul>");
        });
        return Resp.html(200, html(v.name + " - Free Study Material", b.length() == 0 ? "<p>No material yet.</p>" : b.toString()));
    }

    /** img/{kind}/{id}.png: a solid-colour PNG, the colour fixed by kind and id. */
    static Object image(Req r) throws Exception {
        if (r.seg.size() != 3 || !KINDS.containsKey(r.seg.get(1)) || !r.seg.get(2).matches("\\d+\\.png")) return notFound("No such image");
        String key = r.seg.get(1) + "/" + r.seg.get(2);
        byte[] png;
        synchronized (IMAGES) {
            png = IMAGES.get(key);
            if (png == null) {
                int[] wh = KINDS.get(r.seg.get(1));
                int[] px = new int[wh[0] * wh[1]];
                Arrays.fill(px, Color.HSBtoRGB(Math.floorMod(key.hashCode() * 0x9E3779B9, 360) / 360f, 0.55f, 0.8f));
                BufferedImage img = new BufferedImage(wh[0], wh[1], BufferedImage.TYPE_INT_RGB);
                img.setRGB(0, 0, wh[0], wh[1], px, 0, wh[0]);
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                ImageIO.write(img, "png", bo);
                IMAGES.put(key, png = bo.toByteArray());
            }
        }
        return new Resp(200, "image/png", png);
    }

    /** files/{id}.pdf: a one-page PDF with the material's title (study material or a video's notes). */
    static Object pdf(Req r) {
        String name = r.seg.size() == 2 ? r.seg.get(1) : "";
        if (!name.matches("\\d+\\.pdf")) return notFound("No such file");
        int id = Integer.parseInt(name.substring(0, name.length() - 4));
        String title = null;
        for (Material mt : r.st.seed.materials) if (mt.id == id) title = mt.title;
        for (Video v : r.st.seed.videos) for (Pdf p : v.pdfs) if (p.id == id) title = p.title + " (" + v.title + ")";
        if (title == null) return notFound("No such file");
        String text = title.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 20 Tf 50 780 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) { off[i] = b.length(); b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Resp(200, "application/pdf", b.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
