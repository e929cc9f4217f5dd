// Stand-in for Forge net.minecraftforge.common.model.TRSRTransformation (only what RSMC uses).
package net.minecraftforge.common.model;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Matrix4f;
import javax.vecmath.Quat4f;
import javax.vecmath.Vector3f;

/** Translation, left rotation, scale, right rotation, held as one matrix (T * L * S * R). */
public final class TRSRTransformation implements IModelState {
    private static final TRSRTransformation IDENTITY = new TRSRTransformation(null, null, null, null);
    private final Matrix4f matrix;

    public TRSRTransformation(Matrix4f matrix) {
        this.matrix = new Matrix4f(matrix);
    }

    public TRSRTransformation(Vector3f translation, Quat4f leftRot, Vector3f scale, Quat4f rightRot) {
        Matrix4f m = new Matrix4f();
        m.setIdentity();
        if (translation != null) m.setTranslation(translation);
        if (leftRot != null) m.mul(new Matrix4f(leftRot, new Vector3f(), 1.0F));
        if (scale != null) {
            Matrix4f s = new Matrix4f();
            s.setIdentity();
            s.m00 = scale.x;
            s.m11 = scale.y;
            s.m22 = scale.z;
            m.mul(s);
        }
        if (rightRot != null) m.mul(new Matrix4f(rightRot, new Vector3f(), 1.0F));
        this.matrix = m;
    }

    public static TRSRTransformation identity() {
        return IDENTITY;
    }

    /** The same transformation about the block's corner instead of its centre. */
    public static TRSRTransformation blockCenterToCorner(TRSRTransformation transform) {
        Matrix4f m = translation(0.5F);
        m.mul(transform.matrix);
        m.mul(translation(-0.5F));
        return new TRSRTransformation(m);
    }

    private static Matrix4f translation(float d) {
        Matrix4f m = new Matrix4f();
        m.setIdentity();
        m.setTranslation(new Vector3f(d, d, d));
        return m;
    }

    public static Vector3f toVecmath(net.minecraft.client.renderer.Vector3f vec) {
        return new Vector3f(vec.getX(), vec.getY(), vec.getZ());
    }

    /** Rotation about X, then Y, then Z, in degrees. */
    public static Quat4f quatFromXYZDegrees(Vector3f xyz) {
        Quat4f q = axis(1, 0, 0, xyz.x);
        q.mul(axis(0, 1, 0, xyz.y));
        q.mul(axis(0, 0, 1, xyz.z));
        return q;
    }

    private static Quat4f axis(float x, float y, float z, float degrees) {
        Quat4f q = new Quat4f();
        q.set(new AxisAngle4f(x, y, z, (float) Math.toRadians(degrees)));
        return q;
    }
}
