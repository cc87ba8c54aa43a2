// Stand-in for the app's travel backend (stubs/server): what the host serves outside /api/ — the
// protocol pages (hostUrl/protocol/index/N), the update package (CheckVersionData.DownloadUrl) and
// banner and avatar images, drawn in code as plain coloured PNGs.
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class SiteHandlers {
    private static final int[] PALETTE = {0x2F6FDE, 0xE0533D, 0x1E9E6A, 0xF2A93B, 0x7A4FD1, 0x1595B8};

    private SiteHandlers() {
    }

    static void register(TravelServer s) {
        s.route("GET", "/protocol/index/*", false, SiteHandlers::protocol);
        s.route("GET", "/download/*", false, SiteHandlers::download);
        s.route("GET", "/img/banner/*", false, r -> image(r, 750, 300));
        s.route("GET", "/img/avatar/*", false, r -> image(r, 120, 120));
    }

    static Object protocol(Req r) {
        JsonObject p = J.obj(r.store.data.getAsJsonObject("protocols"), r.tail);
        if (p == null) {
            return new TravelServer.Raw(404, "text/html; charset=utf-8", "<h1>页面不存在</h1>".getBytes(StandardCharsets.UTF_8));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + J.t(p, "title") + "</title></head><body><h2>" + J.t(p, "title") + "</h2><p>" + J.t(p, "body")
                + "</p></body></html>";
        return new TravelServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The update package of the latest version: a small archive holding its release notes. */
    static Object download(Req r) throws IOException {
        JsonObject v = r.store.data.getAsJsonObject("version");
        if (!r.tail.equals(J.t(v, "file"))) {
            return new TravelServer.Raw(404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("release-notes.txt"));
            zip.write((J.t(v, "Version") + "\n" + J.t(v, "VersionDescription") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new TravelServer.Raw(200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    static Object image(Req r, int w, int h) {
        return new TravelServer.Raw(200, "image/png", png(w, h, color(r.tail)));
    }

    static int color(String name) {
        return PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)];
    }

    /** A w x h PNG of one solid RGB colour. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(9))) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0)
                    .put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
