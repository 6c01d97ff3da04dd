package com.google.mlkit.vision.face.bundled;

public final class R {}
