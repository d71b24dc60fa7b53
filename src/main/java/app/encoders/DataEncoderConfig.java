package app.encoders;

import app.encoders.*;

/**
 * INSTANCE and TRANSFORMER are two distinct objects of this same class. Both register the same
 * encoders and apply the same cast.
 */
public final class DataEncoderConfig implements com.google.android.datatransport.Transformer {
  public static final DataEncoderConfig INSTANCE = new DataEncoderConfig();
  public static final DataEncoderConfig TRANSFORMER = new DataEncoderConfig();

  // Registers the encoder for each message class.
  public void configure(com.google.firebase.encoders.config.EncoderConfig registry) {
    registry.a(p7_2.class, i3_2.a);
    registry.a(q9_2.class, o5_2.a);
    registry.a(q7_2.class, j3_2.a);
    registry.a(t7_2.class, l3_2.a);
    registry.a(r7_2.class, k3_2.a);
    registry.a(s7_2.class, m3_2.a);
    registry.a(t6_2.class, k2_2.a);
    registry.a(s6_2.class, j2_2.a);
    registry.a(h7_2.class, b3_2.a);
    registry.a(l9_2.class, g5_2.a);
    registry.a(r6_2.class, i2_2.a);
    registry.a(q6_2.class, h2_2.a);
    registry.a(c8_2.class, x3_2.a);
    registry.a(ka_2.class, v2_2.a);
    registry.a(e7_2.class, y2_2.a);
    registry.a(b7_2.class, u2_2.a);
    registry.a(d8_2.class, y3_2.a);
    registry.a(i9_2.class, d5_2.a);
    registry.a(j9_2.class, e5_2.a);
    registry.a(h9_2.class, c5_2.a);
    registry.a(x7_2.class, s3_2.a);
    registry.a(ja_2.class, r1_2.a);
    registry.a(y7_2.class, t3_2.a);
    registry.a(l8_2.class, g4_2.a);
    registry.a(o8_2.class, j4.a);
    registry.a(n8_2.class, i4_2.a);
    registry.a(m8_2.class, h4_2.a);
    registry.a(x8_2.class, s4_2.a);
    registry.a(y8_2.class, t4_2.a);
    registry.a(a9_2.class, v4_2.a);
    registry.a(z8_2.class, u4_2.a);
    registry.a(w7_2.class, r3_2.a);
    registry.a(b9_2.class, w4_2.a);
    registry.a(c9_2.class, x4_2.a);
    registry.a(d9_2.class, y4_2.a);
    // The registered class and its encoder must describe the same fields, here the three
    // DetectorModeEncoder fields.
    registry.a(e9_2.class, DetectorModeEncoder.INSTANCE);
    registry.a(g9_2.class, a5_2.a);
    registry.a(f9_2.class, b5_2.a);
    registry.a(w8_2.class, o4_2.a);
    registry.a(m7_2.class, g3_2.a);
    registry.a(u8_2.class, q4_2.a);
    registry.a(t8_2.class, p4_2.a);
    registry.a(v8_2.class, r4_2.a);
    registry.a(k9_2.class, f5_2.a);
    registry.a(w9_2.class, v5_2.a);
    registry.a(f6_2.class, w1_2.a);
    registry.a(d6_2.class, u1_2.a);
    registry.a(c6_2.class, t1_2.a);
    registry.a(e6_2.class, v1_2.a);
    registry.a(h6_2.class, y1_2.a);
    registry.a(g6_2.class, x1_2.a);
    registry.a(i6_2.class, InferenceCommonEventEncoder.INSTANCE);
    registry.a(j6_2.class, a2_2.a);
    registry.a(k6_2.class, b2_2.a);
    registry.a(l6_2.class, c2_2.a);
    registry.a(m6_2.class, d2_2.a);
    registry.a(j0_2.class, n1_2.a);
    registry.a(l0_2.class, p1_2.a);
    registry.a(k0_2.class, o1_2.a);
    registry.a(k7_2.class, e3_2.a);
    registry.a(u6_2.class, l2_2.a);
    registry.a(k_2.class, n0_2.a);
    registry.a(j_2.class, o0_2.a);
    registry.a(z6_2.class, r2_2.a);
    registry.a(m_2.class, p0_2.a);
    registry.a(l_2.class, q0_2.a);
    registry.a(s_2.class, v0_2.a);
    registry.a(r_2.class, w0_2.a);
    registry.a(o_2.class, r0_2.a);
    registry.a(n_2.class, s0_2.a);
    registry.a(y_2.class, b1_2.a);
    registry.a(x_2.class, c1_2.a);
    registry.a(c0_2.class, f1_2.a);
    registry.a(b0_2.class, g1_2.a);
    registry.a(i0_2.class, l1_2.a);
    registry.a(h0_2.class, m1_2.a);
    registry.a(e0_2.class, h1_2.a);
    registry.a(d0_2.class, i1_2.a);
    registry.a(g0_2.class, j1_2.a);
    registry.a(f0_2.class, k1_2.a);
    registry.a(ea_2.class, j5_2.a);
    registry.a(x9_2.class, m2_2.a);
    registry.a(ba_2.class, q3_2.a);
    registry.a(aa_2.class, p3_2.a);
    registry.a(y9_2.class, w2_2.a);
    registry.a(da_2.class, i5.a);
    registry.a(ca_2.class, h5.a);
    registry.a(fa_2.class, k5_2.a);
    registry.a(z9_2.class, c3_2.a);
    registry.a(ia_2.class, x5_2.a);
    registry.a(ha_2.class, y5_2.a);
    registry.a(ga_2.class, w5_2.a);
    registry.a(m9_2.class, l5_2.a);
    registry.a(j7_2.class, d3_2.a);
    registry.a(n7_2.class, h3_2.a);
    registry.a(b6_2.class, s1_2.a);
    registry.a(f7_2.class, DetectorOptionsEncoder.INSTANCE);
    registry.a(l7_2.class, f3_2.a);
    registry.a(a7_2.class, s2_2.a);
    registry.a(w6_2.class, o2_2.a);
    registry.a(x6_2.class, p2_2.a);
    registry.a(v6_2.class, n2_2.a);
    registry.a(y6_2.class, q2_2.a);
    registry.a(v7_2.class, o3_2.a);
    registry.a(u7_2.class, n3_2.a);
    registry.a(i_2.class, m0_2.a);
    registry.a(t9_2.class, r5_2.a);
    registry.a(v9_2.class, t5_2.a);
    registry.a(u9_2.class, s5_2.a);
    registry.a(a6_2.class, q1_2.a);
    registry.a(p6_2.class, g2_2.a);
    registry.a(o6_2.class, f2_2.a);
    registry.a(n6_2.class, e2_2.a);
    // The abstract base class is registered directly, like any concrete message class.
    registry.a(MessageBase.class, u3_2.a);
    registry.a(b8_2.class, w3_2.a);
    registry.a(a8_2.class, v3_2.a);
    registry.a(q_2.class, t0_2.a);
    registry.a(p_2.class, u0_2.a);
    registry.a(e8_2.class, DetectorErrorEncoder.INSTANCE);
    registry.a(h8_2.class, c4_2.a);
    registry.a(f8_2.class, a4_2.a);
    registry.a(g8_2.class, b4_2.a);
    registry.a(u_2.class, x0_2.a);
    registry.a(t_2.class, y0_2.a);
    registry.a(o9_2.class, n5_2.a);
    registry.a(n9_2.class, m5_2.a);
    registry.a(r9_2.class, p5_2.a);
    registry.a(s9_2.class, q5_2.a);
    registry.a(p8_2.class, k4_2.a);
    registry.a(s8_2.class, n4_2.a);
    registry.a(q8_2.class, l4_2.a);
    registry.a(r8_2.class, m4_2.a);
    registry.a(a0_2.class, d1_2.a);
    registry.a(z_2.class, e1_2.a);
    registry.a(g7_2.class, a3_2.a);
    registry.a(c7_2.class, x2_2.a);
    registry.a(i8_2.class, d4_2.a);
    registry.a(k8_2.class, f4_2.a);
    registry.a(j8_2.class, e4_2.a);
    registry.a(w_2.class, LogEventEncoder.INSTANCE);
    registry.a(v_2.class, a1_2.a);
  }

  @Override
  public Object apply(Object obj) {
    // Only byte[] input is accepted: any other type throws ClassCastException, and null passes
    // through as null.
    return (byte[]) obj;
  }
}
