#!/usr/bin/env python3
"""Writes plain placeholder art: one solid shape on a transparent PNG.
usage: placeholder.py OUT.png WIDTH HEIGHT RRGGBB [rect|oval|ring]
A ring leaves its middle clear, for a word that the layout puts under it."""
import struct, sys, zlib

def write(path, w, h, rgb, shape="rect"):
    r, g, b = (int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    rows = []
    for y in range(h):
        row = bytearray(b"\x00")
        for x in range(w):
            inside = True
            if shape in ("oval", "ring"):
                dx, dy = (x + 0.5 - w / 2) / (w / 2), (y + 0.5 - h / 2) / (h / 2)
                inside = (0.5 if shape == "ring" else 0) <= dx * dx + dy * dy <= 1
            row += bytes((r, g, b, 255)) if inside else b"\x00\x00\x00\x00"
        rows.append(bytes(row))

    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)

    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b""))

if __name__ == "__main__":
    write(sys.argv[1], int(sys.argv[2]), int(sys.argv[3]), sys.argv[4], sys.argv[5] if len(sys.argv) > 5 else "rect")
