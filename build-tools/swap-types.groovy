// Swaps two type ids of the app package (0x7f) in a compiled resource apk: aapt v1 insists that attr is type 1,
// while AppResources numbers anim as type 1 and attr as type 4. Rewrites resources.arsc (type specs, types, the type
// name pool, every reference and attribute value, map names and parents) and every binary XML file in the apk.
import java.nio.*
import java.util.zip.*

class TypeSwap {
    int a, b
    int remap(int v) {
        if ((v >>> 24) != 0x7f) return v
        int t = (v >> 16) & 0xff
        if (t == a) return (v & 0xff00ffff) | (b << 16)
        if (t == b) return (v & 0xff00ffff) | (a << 16)
        v
    }
    void value(ByteBuffer bb, int off) {          // Res_value: size u16, res0 u8, dataType u8, data u32
        int type = bb.get(off + 3) & 0xff
        if (type in [1, 2, 7, 8]) bb.putInt(off + 4, remap(bb.getInt(off + 4)))
    }
    void arsc(ByteBuffer bb) {
        int headerSize = bb.getShort(2) & 0xffff
        int p = headerSize
        while (p < bb.limit()) {
            int type = bb.getShort(p) & 0xffff, size = bb.getInt(p + 4)
            if (type == 0x0200 && bb.getInt(p + 8) == 0x7f) pkg(bb, p)
            p += size
        }
    }
    void pkg(ByteBuffer bb, int base) {
        int hs = bb.getShort(base + 2) & 0xffff, size = bb.getInt(base + 4)
        int typeStrings = base + bb.getInt(base + 268)
        int poolHs = bb.getShort(typeStrings + 2) & 0xffff
        int ia = typeStrings + poolHs + 4 * (a - 1), ib = typeStrings + poolHs + 4 * (b - 1)
        int t = bb.getInt(ia); bb.putInt(ia, bb.getInt(ib)); bb.putInt(ib, t)
        int p = base + hs
        while (p < base + size) {
            int ct = bb.getShort(p) & 0xffff, cs = bb.getInt(p + 4)
            if (ct == 0x0202 || ct == 0x0201) {
                int id = bb.get(p + 8) & 0xff
                if (id == a) bb.put(p + 8, (byte) b) else if (id == b) bb.put(p + 8, (byte) a)
            }
            if (ct == 0x0201) typeChunk(bb, p)
            p += cs
        }
    }
    void typeChunk(ByteBuffer bb, int p) {
        int hs = bb.getShort(p + 2) & 0xffff, flags = bb.get(p + 9) & 0xff
        if (flags != 0) throw new IllegalStateException('sparse/offset16 type chunks are not handled')
        int count = bb.getInt(p + 12), start = p + bb.getInt(p + 16)
        for (int i = 0; i < count; i++) {
            int off = bb.getInt(p + hs + 4 * i)
            if (off == -1) continue
            int e = start + off
            int esize = bb.getShort(e) & 0xffff, eflags = bb.getShort(e + 2) & 0xffff
            if ((eflags & 1) != 0) {
                bb.putInt(e + 8, remap(bb.getInt(e + 8)))
                int n = bb.getInt(e + 12)
                for (int m = 0; m < n; m++) {
                    int mp = e + esize + 12 * m
                    bb.putInt(mp, remap(bb.getInt(mp)))
                    value(bb, mp + 4)
                }
            } else value(bb, e + esize)
        }
    }
    void xml(ByteBuffer bb) {
        int p = bb.getShort(2) & 0xffff
        while (p < bb.limit()) {
            int type = bb.getShort(p) & 0xffff, hs = bb.getShort(p + 2) & 0xffff, size = bb.getInt(p + 4)
            if (type == 0x0180) for (int q = p + hs; q < p + size; q += 4) bb.putInt(q, remap(bb.getInt(q)))
            else if (type == 0x0102) {
                int ext = p + hs
                int attrStart = bb.getShort(ext + 8) & 0xffff, attrSize = bb.getShort(ext + 10) & 0xffff, n = bb.getShort(ext + 12) & 0xffff
                for (int i = 0; i < n; i++) value(bb, ext + attrStart + i * attrSize + 12)
            } else if (type == 0x0104) value(bb, p + hs + 4)
            p += size
        }
    }
    void apk(File f) {
        def entries = []
        new ZipFile(f).withCloseable { z -> z.entries().each { e -> entries << [e, z.getInputStream(e).bytes] } }
        def tmp = new File(f.path + '.tmp')
        new ZipOutputStream(new FileOutputStream(tmp)).withCloseable { out ->
            entries.each { e, bytes ->
                def bb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
                if (e.name == 'resources.arsc') arsc(bb)
                else if (e.name.endsWith('.xml') && bytes.length > 8 && bb.getShort(0) == 0x0003) xml(bb)
                def ne = new ZipEntry(e.name)
                if (e.method == ZipEntry.STORED) {
                    ne.method = ZipEntry.STORED; ne.size = bytes.length; ne.compressedSize = bytes.length
                    def crc = new CRC32(); crc.update(bytes); ne.crc = crc.value
                }
                out.putNextEntry(ne); out.write(bytes); out.closeEntry()
            }
        }
        f.delete(); tmp.renameTo(f)
    }
}
new TypeSwap(a: 1, b: 4)
