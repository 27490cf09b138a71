// Stands in for androidx.core content.res.CamColor: a colour in CAM16 (hue, chroma, J and the CAM16-UCS coordinates).
package unnamed;

/**
 * Unlike androidx CamColor, this keeps no brightness Q, colourfulness M or saturation S, and has
 * no distance or hue, chroma and L* solver. fromColor and toArgb otherwise follow CamColor's CAM16
 * formulas.
 */
public final class ColorAppearance {
    static final float[][] XYZ_TO_CAM16RGB = {
        {0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};

    public final float hue;
    public final float chroma;
    public final float j;
    public final float jStar;
    public final float aStar;
    public final float bStar;

    private ColorAppearance(float hue, float chroma, float j, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    public static ColorAppearance fromColor(int argb) {
        ViewingConditionsSpec vc = ViewingConditionsSpec.DEFAULT;
        float r = PermissionUtil.linearized((argb >> 16) & 0xff);
        float g = PermissionUtil.linearized((argb >> 8) & 0xff);
        float b = PermissionUtil.linearized(argb & 0xff);
        float[][] s = PermissionUtil.SRGB_TO_XYZ;
        float x = r * s[0][0] + g * s[0][1] + b * s[0][2];
        float y = r * s[1][0] + g * s[1][1] + b * s[1][2];
        float z = r * s[2][0] + g * s[2][1] + b * s[2][2];
        float[][] m = XYZ_TO_CAM16RGB;
        float rC = x * m[0][0] + y * m[0][1] + z * m[0][2];
        float gC = x * m[1][0] + y * m[1][1] + z * m[1][2];
        float bC = x * m[2][0] + y * m[2][1] + z * m[2][2];
        float rA = adapt(vc.rgbD[0] * rC, vc);
        float gA = adapt(vc.rgbD[1] * gC, vc);
        float bA = adapt(vc.rgbD[2] * bC, vc);
        float a = (11.0f * rA + -12.0f * gA + bA) / 11.0f;
        float bb = (rA + gA - 2.0f * bA) / 9.0f;
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        float hue = (float) Math.toDegrees(Math.atan2(bb, a));
        if (hue < 0) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        float ac = p2 * vc.nbb;
        float jj = 100.0f * (float) Math.pow(ac / vc.aw, vc.c * vc.z);
        float huePrime = hue < 20.14f ? hue + 360.0f : hue;
        float eHue = 0.25f * (float) (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
        float p1 = 50000.0f / 13.0f * eHue * vc.nc * vc.ncb;
        float t = p1 * (float) Math.hypot(a, bb) / (u + 0.305f);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(jj / 100.0);
        return fromJchInternal(jj, chroma, hue, vc);
    }

    private static float adapt(float component, ViewingConditionsSpec vc) {
        float af = (float) Math.pow(vc.fl * Math.abs(component) / 100.0, 0.42);
        return Math.signum(component) * 400.0f * af / (af + 27.13f);
    }

    public static ColorAppearance fromJch(float j, float c, float h) {
        return fromJchInternal(j, c, h, ViewingConditionsSpec.DEFAULT);
    }

    /**
     * Colourfulness M is worked out here only to reach M*. CamColor's fromJch keeps M and also
     * derives Q and S from it.
     */
    private static ColorAppearance fromJchInternal(float j, float c, float h, ViewingConditionsSpec vc) {
        float m = c * vc.flRoot;
        float jStar = (1.0f + 100.0f * 0.007f) * j / (1.0f + 0.007f * j);
        float mStar = 1.0f / 0.0228f * (float) Math.log1p(0.0228 * m);
        double hRad = Math.toRadians(h);
        return new ColorAppearance(h, c, j, jStar, mStar * (float) Math.cos(hRad), mStar * (float) Math.sin(hRad));
    }

    public int toArgb(ViewingConditionsSpec vc) {
        float alpha = (chroma == 0.0 || j == 0.0) ? 0.0f : chroma / (float) Math.sqrt(j / 100.0);
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
        double hRad = Math.toRadians(hue);
        float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        float ac = vc.aw * (float) Math.pow(j / 100.0, 1.0 / vc.c / vc.z);
        float p1 = eHue * (50000.0f / 13.0f) * vc.nc * vc.ncb;
        float p2 = ac / vc.nbb;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;
        float rF = unadapt(rA, vc) / vc.rgbD[0];
        float gF = unadapt(gA, vc) / vc.rgbD[1];
        float bF = unadapt(bA, vc) / vc.rgbD[2];
        float x = 1.86206786f * rF - 1.01125463f * gF + 0.14918677f * bF;
        float y = 0.38752654f * rF + 0.62144744f * gF - 0.00897398f * bF;
        float z = -0.01584150f * rF - 0.03412294f * gF + 1.04996444f * bF;
        return PermissionUtil.argbFromXyz(x, y, z);
    }

    private static float unadapt(float adapted, ViewingConditionsSpec vc) {
        float base = (float) Math.max(0, 27.13 * Math.abs(adapted) / (400.0 - Math.abs(adapted)));
        return Math.signum(adapted) * (100.0f / vc.fl) * (float) Math.pow(base, 1.0 / 0.42);
    }
}
