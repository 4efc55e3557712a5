#!/usr/bin/env python3
"""Jetifier for the build (aapt.sh runs it on target/classes): two served libraries were built
against the old Android support library (compact-calendar-view: GestureDetectorCompat;
view-pager-transforms: ViewPager.PageTransformer). As Gradle's jetifier does, their class files
are rewritten to name the androidx classes instead: constant-pool strings only."""
import struct
import sys

MAP = [(b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
       (b"android/support/v4/view/GestureDetectorCompat", b"androidx/core/view/GestureDetectorCompat")]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(path):
    data = open(path, "rb").read()
    if b"android/support/v4/view/" not in data:
        return
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, pos = 1, 10
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n]
            for old, new in MAP:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
            if tag in (5, 6):
                i += 1
        i += 1
    out += data[pos:]
    open(path, "wb").write(out)


for path in sys.argv[1:]:
    jetify(path)
