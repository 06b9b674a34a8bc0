/*
 * Holds fixed integer identifiers as static fields only, with no methods and no instance state:
 * scalar int constants grouped by letter and digit suffix, and int arrays named STYLEABLE_ plus a
 * suffix. Callers read the fields directly. The scalars are compile-time constants, so javac
 * copies their values into each class that reads them. Many scalars share a value, so a number
 * alone does not tell which constant it came from. Each array is built once during class
 * initialization, and every reader gets that same array object.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static.
 */
public final class ResourceIds {
	/**
	 * Every scalar here is static final with a literal initializer, so javac inlines the number
	 * into calling classes. After changing a value, recompile every class that reads it, or that
	 * class keeps the old number. The value 14 is also held by ID_A6, ID_Y, ID_i6, ID_p3 and
	 * ID_z1.
	 */
	public static final int ID_A0 = 14;

	public static final int ID_A1 = 15;

	/**
	 * Zero is the most widely shared value in this class: ID_C5, ID_H7, ID_K, ID_K1, ID_L3, ID_T2,
	 * ID_W5, ID_X3, ID_Y4 and many lowercase names also equal 0. A switch cannot have case labels
	 * for two of them, because javac rejects duplicate case constants.
	 */
	public static final int ID_A4 = 0;

	public static final int ID_A6 = 14;

	/**
	 * Suffix-7 values rise by one per letter, from 68 here to 73 at ID_F7. ID_H7 then restarts at
	 * 0, so letter order does not give one numeric sequence across the group.
	 */
	public static final int ID_A7 = 68;

	/**
	 * The value 15 is shared with ID_A1, ID_B6, ID_Z, ID_p2 and ID_q3. Comparing an int against
	 * ID_B0 is therefore also true for a value that came from any of those names.
	 */
	public static final int ID_B0 = 15;

	public static final int ID_B1 = 16;

	/**
	 * ID_B3 and ID_B4 both hold 1. In the same way, ID_C3 and ID_C4 hold 2, ID_D3 and ID_D4 hold
	 * 3, and ID_E3 and ID_E4 hold 4. A pair like this cannot tell its two names apart by value.
	 */
	public static final int ID_B3 = 1;

	public static final int ID_B4 = 1;

	public static final int ID_B6 = 15;

	public static final int ID_B7 = 69;

	public static final int ID_C0 = 16;

	public static final int ID_C1 = 17;

	public static final int ID_C3 = 2;

	public static final int ID_C4 = 2;

	/**
	 * Suffix-5 values from ID_C5 to ID_L5 run 0 through 9, one per letter.
	 */
	public static final int ID_C5 = 0;

	public static final int ID_C6 = 16;

	public static final int ID_C7 = 70;

	public static final int ID_D0 = 17;

	public static final int ID_D1 = 18;

	public static final int ID_D3 = 3;

	public static final int ID_D4 = 3;

	public static final int ID_D5 = 1;

	public static final int ID_D6 = 17;

	public static final int ID_D7 = 71;

	public static final int ID_E0 = 18;

	public static final int ID_E1 = 19;

	public static final int ID_E3 = 4;

	public static final int ID_E4 = 4;

	public static final int ID_E5 = 2;

	public static final int ID_E6 = 18;

	public static final int ID_E7 = 72;

	public static final int ID_F0 = 19;

	public static final int ID_F1 = 20;

	public static final int ID_F3 = 5;

	public static final int ID_F5 = 3;

	public static final int ID_F6 = 19;

	public static final int ID_F7 = 73;

	public static final int ID_G0 = 20;

	public static final int ID_G1 = 21;

	/**
	 * The suffix-3 run skips a value here: ID_F3 is 5 and ID_G3 is 7, so no uppercase suffix-3
	 * name equals 6. Code that adds 1 to ID_F3 does not land on ID_G3.
	 */
	public static final int ID_G3 = 7;

	public static final int ID_G5 = 4;

	public static final int ID_G6 = 20;

	public static final int ID_H0 = 21;

	public static final int ID_H1 = 22;

	public static final int ID_H3 = 8;

	public static final int ID_H5 = 5;

	public static final int ID_H6 = 21;

	/**
	 * ID_H7 drops from ID_F7's 73 to 0, and ID_I7 and ID_J7 then continue at 1 and 2.
	 */
	public static final int ID_H7 = 0;

	public static final int ID_I0 = 22;

	public static final int ID_I1 = 23;

	public static final int ID_I3 = 9;

	public static final int ID_I5 = 6;

	public static final int ID_I6 = 22;

	public static final int ID_I7 = 1;

	public static final int ID_J0 = 23;

	public static final int ID_J3 = 10;

	public static final int ID_J5 = 7;

	public static final int ID_J6 = 23;

	public static final int ID_J7 = 2;

	/**
	 * Single-letter uppercase names run ID_K = 0 through ID_Z = 15, sixteen values one apart. The
	 * lowercase run starts again at ID_l = 0 and reaches ID_t = 8.
	 */
	public static final int ID_K = 0;

	/**
	 * Suffix-0 uppercase values go from ID_A0 = 14 up to ID_X0 = 37 one step per letter. ID_Y0
	 * breaks that step.
	 */
	public static final int ID_K0 = 24;

	/**
	 * Suffix-1 uppercase values run 15 through 23 from ID_A1 to ID_I1. ID_K1 restarts at 0, and
	 * ID_L1 continues at 1.
	 */
	public static final int ID_K1 = 0;

	public static final int ID_K5 = 8;

	public static final int ID_K6 = 24;

	public static final int ID_L = 1;

	public static final int ID_L0 = 25;

	public static final int ID_L1 = 1;

	public static final int ID_L3 = 0;

	public static final int ID_L5 = 9;

	public static final int ID_L6 = 25;

	public static final int ID_M = 2;

	public static final int ID_M0 = 26;

	public static final int ID_M3 = 1;

	public static final int ID_M6 = 26;

	public static final int ID_N = 3;

	public static final int ID_N0 = 27;

	public static final int ID_N3 = 2;

	public static final int ID_N6 = 27;

	public static final int ID_O = 4;

	public static final int ID_O0 = 28;

	public static final int ID_O3 = 3;

	public static final int ID_O6 = 28;

	public static final int ID_P = 5;

	public static final int ID_P0 = 29;

	public static final int ID_P3 = 4;

	public static final int ID_P6 = 29;

	public static final int ID_Q = 6;

	public static final int ID_Q0 = 30;

	public static final int ID_Q3 = 5;

	public static final int ID_Q6 = 30;

	public static final int ID_R = 7;

	public static final int ID_R0 = 31;

	public static final int ID_R3 = 6;

	public static final int ID_R6 = 31;

	public static final int ID_S = 8;

	public static final int ID_S0 = 32;

	public static final int ID_S3 = 7;

	public static final int ID_S6 = 32;

	public static final int ID_T = 9;

	public static final int ID_T0 = 33;

	/**
	 * Uppercase suffix-2 names run ID_T2 = 0 through ID_Z2 = 6, one per letter.
	 */
	public static final int ID_T2 = 0;

	public static final int ID_T3 = 8;

	public static final int ID_T6 = 33;

	public static final int ID_U = 10;

	public static final int ID_U0 = 34;

	public static final int ID_U2 = 1;

	public static final int ID_U3 = 9;

	public static final int ID_U6 = 34;

	public static final int ID_V = 11;

	public static final int ID_V0 = 35;

	public static final int ID_V2 = 2;

	public static final int ID_V6 = 35;

	public static final int ID_W = 12;

	public static final int ID_W0 = 36;

	public static final int ID_W2 = 3;

	public static final int ID_W5 = 0;

	public static final int ID_W6 = 36;

	public static final int ID_X = 13;

	public static final int ID_X0 = 37;

	public static final int ID_X2 = 4;

	/**
	 * ID_X3, ID_Y3 and ID_Z3 restart the suffix-3 numbering at 0, 1 and 2. Those values overlap
	 * ID_L3, ID_M3 and ID_N3.
	 */
	public static final int ID_X3 = 0;

	public static final int ID_X5 = 1;

	public static final int ID_X6 = 37;

	public static final int ID_Y = 14;

	/**
	 * Jumps from ID_X0 = 37 to 39, leaving 38, which ID_Y6 holds. Adding 1 to ID_X0 gives 38, not
	 * ID_Y0, and ID_Z0 continues at 40.
	 */
	public static final int ID_Y0 = 39;

	public static final int ID_Y2 = 5;

	public static final int ID_Y3 = 1;

	public static final int ID_Y4 = 0;

	public static final int ID_Y5 = 2;

	/**
	 * The value 38 is the one the suffix-0 run skips between ID_X0 and ID_Y0.
	 */
	public static final int ID_Y6 = 38;

	public static final int ID_Z = 15;

	public static final int ID_Z0 = 40;

	public static final int ID_Z1 = 0;

	public static final int ID_Z2 = 6;

	public static final int ID_Z3 = 2;

	public static final int ID_Z5 = 3;

	public static final int ID_Z6 = 39;

	/**
	 * Lowercase suffix-0 names start their own numbering at 16 here and reach 21 at ID_f0. ID_g0
	 * is 23, so 22 is skipped. ID_m0 to ID_z0 later run 0 through 13.
	 */
	public static final int ID_a0 = 16;

	/**
	 * Lowercase suffix-1 values do not follow this 41: ID_e1 and ID_f1 are 0 and 1, ID_h1 to ID_j1
	 * are 0 to 2, and ID_l1 to ID_z1 run 0 through 14.
	 */
	public static final int ID_a1 = 41;

	public static final int ID_a2 = 1;

	public static final int ID_a4 = 3;

	/**
	 * Lowercase suffix-6 values run 4 at ID_a6 through 10 at ID_g6. ID_h6 is 12 and ID_i6 is 14,
	 * so 11 and 13 are skipped in this run.
	 */
	public static final int ID_a6 = 4;

	public static final int ID_a7 = 40;

	public static final int ID_b0 = 17;

	public static final int ID_b3 = 0;

	public static final int ID_b4 = 4;

	public static final int ID_b6 = 5;

	public static final int ID_b7 = 41;

	public static final int ID_c0 = 18;

	/**
	 * ID_a2 is 1, while the run from ID_c2 starts at 0 and climbs to 12 at ID_o2. As a result,
	 * ID_a2 and ID_d2 share the value 1.
	 */
	public static final int ID_c2 = 0;

	public static final int ID_c3 = 1;

	public static final int ID_c4 = 6;

	public static final int ID_c6 = 6;

	public static final int ID_c7 = 42;

	public static final int ID_d0 = 19;

	public static final int ID_d2 = 1;

	public static final int ID_d3 = 2;

	public static final int ID_d4 = 7;

	public static final int ID_d6 = 7;

	public static final int ID_d7 = 43;

	public static final int ID_e0 = 20;

	public static final int ID_e1 = 0;

	public static final int ID_e2 = 2;

	public static final int ID_e3 = 3;

	public static final int ID_e4 = 8;

	public static final int ID_e5 = 0;

	public static final int ID_e6 = 8;

	public static final int ID_e7 = 44;

	public static final int ID_f0 = 21;

	public static final int ID_f1 = 1;

	public static final int ID_f2 = 3;

	public static final int ID_f3 = 4;

	public static final int ID_f4 = 9;

	public static final int ID_f6 = 9;

	public static final int ID_f7 = 45;

	public static final int ID_g0 = 23;

	public static final int ID_g2 = 4;

	public static final int ID_g3 = 5;

	public static final int ID_g4 = 10;

	public static final int ID_g6 = 10;

	public static final int ID_g7 = 46;

	public static final int ID_h1 = 0;

	public static final int ID_h2 = 5;

	public static final int ID_h3 = 6;

	/**
	 * Jumps from ID_g6 = 10 to 12 here. A value computed as ID_g6 + 1 matches no lowercase
	 * suffix-6 name near this point, though it equals ID_x6 further down.
	 */
	public static final int ID_h6 = 12;

	public static final int ID_h7 = 47;

	public static final int ID_i1 = 1;

	public static final int ID_i2 = 6;

	public static final int ID_i3 = 7;

	public static final int ID_i5 = 0;

	public static final int ID_i6 = 14;

	public static final int ID_i7 = 48;

	public static final int ID_j1 = 2;

	public static final int ID_j2 = 7;

	public static final int ID_j3 = 8;

	public static final int ID_j5 = 1;

	public static final int ID_j7 = 49;

	public static final int ID_k2 = 8;

	public static final int ID_k3 = 9;

	public static final int ID_k4 = 0;

	public static final int ID_k5 = 2;

	public static final int ID_k6 = 0;

	public static final int ID_k7 = 50;

	/**
	 * Lowercase single-letter names form two runs: ID_l = 0 through ID_t = 8, then ID_w = 0
	 * through ID_y = 2. So ID_l and ID_w are equal, and so are ID_m and ID_x.
	 */
	public static final int ID_l = 0;

	public static final int ID_l1 = 0;

	public static final int ID_l2 = 9;

	public static final int ID_l3 = 10;

	public static final int ID_l4 = 1;

	public static final int ID_l5 = 3;

	public static final int ID_l7 = 51;

	public static final int ID_m = 1;

	public static final int ID_m0 = 0;

	public static final int ID_m1 = 1;

	public static final int ID_m2 = 10;

	public static final int ID_m3 = 11;

	public static final int ID_m5 = 4;

	public static final int ID_m6 = 0;

	public static final int ID_m7 = 52;

	public static final int ID_n = 2;

	public static final int ID_n0 = 1;

	public static final int ID_n1 = 2;

	public static final int ID_n2 = 11;

	public static final int ID_n3 = 12;

	public static final int ID_n4 = 0;

	public static final int ID_n5 = 5;

	public static final int ID_n6 = 1;

	public static final int ID_n7 = 53;

	public static final int ID_o = 3;

	public static final int ID_o0 = 2;

	public static final int ID_o1 = 3;

	public static final int ID_o2 = 12;

	public static final int ID_o3 = 13;

	public static final int ID_o4 = 1;

	public static final int ID_o5 = 6;

	public static final int ID_o6 = 2;

	public static final int ID_o7 = 54;

	public static final int ID_p = 4;

	public static final int ID_p0 = 3;

	public static final int ID_p1 = 4;

	/**
	 * The suffix-2 run jumps from ID_o2 = 12 to 15 here and continues at 16 with ID_q2. Meanwhile,
	 * ID_p3 = 14 and ID_q3 = 15 follow their own run, so ID_p2 and ID_q3 share a value.
	 */
	public static final int ID_p2 = 15;

	public static final int ID_p3 = 14;

	public static final int ID_p5 = 7;

	public static final int ID_p6 = 3;

	public static final int ID_p7 = 55;

	public static final int ID_q = 5;

	public static final int ID_q0 = 4;

	public static final int ID_q1 = 5;

	public static final int ID_q2 = 16;

	public static final int ID_q3 = 15;

	public static final int ID_q5 = 8;

	public static final int ID_q6 = 4;

	public static final int ID_q7 = 56;

	public static final int ID_r = 6;

	public static final int ID_r0 = 5;

	public static final int ID_r1 = 6;

	public static final int ID_r3 = 16;

	public static final int ID_r4 = 0;

	public static final int ID_r5 = 9;

	public static final int ID_r6 = 5;

	public static final int ID_r7 = 57;

	public static final int ID_s = 7;

	public static final int ID_s0 = 6;

	public static final int ID_s1 = 7;

	public static final int ID_s2 = 0;

	/**
	 * Suffix-3 jumps from ID_r3 = 16 to 19, skipping 17 and 18. ID_t3 and ID_u3 then continue at
	 * 20 and 21.
	 */
	public static final int ID_s3 = 19;

	public static final int ID_s4 = 1;

	public static final int ID_s6 = 6;

	public static final int ID_s7 = 58;

	public static final int ID_t = 8;

	public static final int ID_t0 = 7;

	public static final int ID_t1 = 8;

	public static final int ID_t3 = 20;

	public static final int ID_t4 = 2;

	public static final int ID_t6 = 7;

	public static final int ID_t7 = 59;

	public static final int ID_u0 = 8;

	public static final int ID_u1 = 9;

	public static final int ID_u3 = 21;

	public static final int ID_u5 = 2;

	public static final int ID_u6 = 8;

	public static final int ID_u7 = 60;

	public static final int ID_v0 = 9;

	public static final int ID_v1 = 10;

	public static final int ID_v4 = 0;

	public static final int ID_v5 = 3;

	public static final int ID_v6 = 9;

	public static final int ID_v7 = 61;

	public static final int ID_w = 0;

	public static final int ID_w0 = 10;

	public static final int ID_w1 = 11;

	public static final int ID_w3 = 0;

	public static final int ID_w4 = 1;

	public static final int ID_w5 = 4;

	public static final int ID_w6 = 10;

	/**
	 * Suffix-7 lowercase values rise one per letter up to ID_v7 = 61, then jump to 64 here,
	 * skipping 62 and 63. ID_z7 ends at 67, and ID_A7 = 68 follows on from it.
	 */
	public static final int ID_w7 = 64;

	public static final int ID_x = 1;

	public static final int ID_x0 = 11;

	public static final int ID_x1 = 12;

	public static final int ID_x2 = 0;

	public static final int ID_x3 = 1;

	public static final int ID_x4 = 2;

	public static final int ID_x5 = 5;

	public static final int ID_x6 = 11;

	public static final int ID_x7 = 65;

	public static final int ID_y = 2;

	public static final int ID_y0 = 12;

	public static final int ID_y1 = 13;

	public static final int ID_y2 = 1;

	public static final int ID_y3 = 2;

	public static final int ID_y5 = 6;

	public static final int ID_y6 = 12;

	public static final int ID_y7 = 66;

	public static final int ID_z0 = 13;

	public static final int ID_z1 = 14;

	public static final int ID_z2 = 2;

	public static final int ID_z3 = 3;

	public static final int ID_z6 = 13;

	public static final int ID_z7 = 67;

	/**
	 * Each array is created once when the class initializes, and every reader holds that same
	 * object. final fixes only the reference, so a write such as STYLEABLE_a[0] = 1 is seen by
	 * every other reader. This array has 29 elements, indices 0 to 28, in ascending order, so
	 * Arrays.binarySearch applies to it.
	 */
	public static final int[] STYLEABLE_a = new int[] { 2130968650, 2130968657, 2130968658, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903,
		2130968904, 2130968945, 2130968964, 2130968965, 2130968997, 2130969117, 2130969125, 2130969131,
		2130969132, 2130969136, 2130969155, 2130969177, 2130969303, 2130969454, 2130969504, 2130969511,
		2130969512, 2130969634, 2130969638, 2130969771, 2130969785 };

	/**
	 * A one-element array: index 0 is the only valid index. The value 16842931 also starts
	 * STYLEABLE_R4, STYLEABLE_N2 and STYLEABLE_T1.
	 */
	public static final int[] STYLEABLE_b = new int[] { 16842931 };

	public static final int[] STYLEABLE_c = new int[] { 16843071 };

	/**
	 * Length zero: any index throws ArrayIndexOutOfBoundsException, and a loop over it runs no
	 * times. STYLEABLE_z is also empty but is a separate object, so STYLEABLE_d == STYLEABLE_z is
	 * false while Arrays.equals returns true.
	 */
	public static final int[] STYLEABLE_d = new int[] {  };

	/**
	 * Every element here also occurs in STYLEABLE_a, but at other positions. For example,
	 * 2130969117 is index 3 here and index 13 in STYLEABLE_a, so an index valid for one array
	 * cannot be reused on the other.
	 */
	public static final int[] STYLEABLE_e = new int[] { 2130968650, 2130968657, 2130968814, 2130969117, 2130969638, 2130969785 };

	public static final int[] STYLEABLE_f = new int[] { 2130969024, 2130969161 };

	public static final int[] STYLEABLE_g = new int[] { 16842994, 2130968729, 2130968732, 2130969292, 2130969293, 2130969450, 2130969578, 2130969586 };

	/**
	 * Holds the same six values, in the same order, as STYLEABLE_O5, but the two are distinct
	 * arrays: == compares false, Arrays.equals compares true, and writing to one leaves the other
	 * unchanged.
	 */
	public static final int[] STYLEABLE_h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

	/**
	 * The second value, 16843161, also appears as the first element of STYLEABLE_j and as the only
	 * element of STYLEABLE_P5.
	 */
	public static final int[] STYLEABLE_i = new int[] { 16842960, 16843161 };

	public static final int[] STYLEABLE_j = new int[] { 16843161, 16843849, 16843850, 16843851 };

	/**
	 * Nine elements in ascending order, with the three smaller values first and the six larger
	 * ones after. Index 8 is the last valid index.
	 */
	public static final int[] STYLEABLE_k = new int[] { 16842964, 16843919, 16844096, 2130968997, 2130969025, 2130969281, 2130969282, 2130969283,
		2130969624 };

	public static final int[] STYLEABLE_u = new int[] { 2130969615, 2130969616, 2130969620, 2130969621 };

	public static final int[] STYLEABLE_v = new int[] { 2130969277, 2130969278, 2130969279 };

	public static final int[] STYLEABLE_z = new int[] {  };

	public static final int[] STYLEABLE_A = new int[] { 16843033, 2130969604, 2130969768, 2130969769 };

	public static final int[] STYLEABLE_B = new int[] { 16843074, 2130969762, 2130969763, 2130969764 };

	public static final int[] STYLEABLE_C = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

	public static final int[] STYLEABLE_D = new int[] { 16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968977, 2130968978,
		2130968979, 2130968980, 2130968982, 2130968983, 2130968984, 2130968985, 2130969001, 2130969059,
		2130969095, 2130969104, 2130969206, 2130969285, 2130969680, 2130969735 };

	/**
	 * Holds 127 elements, indices 0 to 126, in ascending order. Position cannot be derived by
	 * subtracting a base value: elements 2 to 14 run 2130968578 to 2130968590, but the next
	 * element is 2130968592, at index 15, not 16. Every literal here must stay at or below
	 * 2147483647, the int limit, or the line does not compile.
	 */
	public static final int[] STYLEABLE_E = new int[] { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
		2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
		2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
		2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
		2130968609, 2130968610, 2130968615, 2130968620, 2130968621, 2130968622, 2130968623, 2130968641,
		2130968702, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968734, 2130968735,
		2130968761, 2130968772, 2130968827, 2130968828, 2130968829, 2130968831, 2130968832, 2130968833,
		2130968834, 2130968859, 2130968861, 2130968883, 2130968914, 2130968961, 2130968962, 2130968963,
		2130968967, 2130968972, 2130968990, 2130968991, 2130968994, 2130968995, 2130968996, 2130969131,
		2130969149, 2130969288, 2130969289, 2130969290, 2130969291, 2130969294, 2130969295, 2130969296,
		2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969481, 2130969482,
		2130969483, 2130969503, 2130969505, 2130969522, 2130969524, 2130969525, 2130969526, 2130969551,
		2130969552, 2130969553, 2130969554, 2130969596, 2130969597, 2130969645, 2130969703, 2130969705,
		2130969706, 2130969707, 2130969709, 2130969710, 2130969711, 2130969712, 2130969723, 2130969724,
		2130969788, 2130969789, 2130969791, 2130969792, 2130969828, 2130969844, 2130969845, 2130969846,
		2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853 };

	/**
	 * Twenty-seven elements, indices 0 to 26, with 2130968639 first and 2130969827 last.
	 */
	public static final int[] STYLEABLE_F = new int[] { 2130968639, 2130968651, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968667,
		2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675,
		2130968676, 2130968677, 2130969133, 2130969134, 2130969205, 2130969381, 2130969385, 2130969460,
		2130969462, 2130969826, 2130969827 };

	public static final int[] STYLEABLE_G = new int[] { 16843065, 2130969122, 2130969156, 2130969394, 2130969571, 2130969573, 2130969800, 2130969803,
		2130969808 };

	public static final int[] STYLEABLE_H = new int[] { 2130968619, 2130968659, 2130968997, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047,
		2130969048, 2130969049, 2130969126, 2130969390, 2130969453, 2130969473, 2130969475, 2130969476,
		2130969536 };

	public static final int[] STYLEABLE_I = new int[] { 16843072, 2130968889, 2130969171, 2130969558, 2130969566 };

	public static final int[] STYLEABLE_J = new int[] { 16843039, 16843040, 16843840, 2130968659, 2130968684, 2130968685, 2130968686, 2130968687,
		2130968688, 2130968690, 2130968691, 2130968692, 2130968693, 2130969111, 2130969328, 2130969329,
		2130969330, 2130969473, 2130969475, 2130969476, 2130969480, 2130969558, 2130969566, 2130969570 };

	public static final int[] STYLEABLE_h0 = new int[] { 2130968624 };

	public static final int[] STYLEABLE_i0 = new int[] { 2130969521, 2130969569 };

	public static final int[] STYLEABLE_j0 = new int[] { 16843071, 16843072, 2130968738, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744,
		2130968905, 2130968906, 2130968908, 2130968909, 2130968911 };

	public static final int[] STYLEABLE_k0 = new int[] { 16843016, 2130968758, 2130968759, 2130968760 };

	/**
	 * Forty-two elements in ascending order: seven smaller values, then 35 larger ones. 2130969558
	 * and 2130969566 sit next to each other here, as they do in many other arrays below.
	 */
	public static final int[] STYLEABLE_l0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968764, 2130968765,
		2130968769, 2130968770, 2130968773, 2130968774, 2130968775, 2130968777, 2130968778, 2130968779,
		2130968780, 2130968781, 2130968782, 2130968783, 2130968788, 2130968789, 2130968790, 2130968792,
		2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130969013,
		2130969123, 2130969137, 2130969141, 2130969538, 2130969558, 2130969566, 2130969575, 2130969725,
		2130969740 };

	public static final int[] STYLEABLE_b1 = new int[] { 2130968763, 2130968784, 2130968785, 2130968786, 2130969555, 2130969587, 2130969588 };

	public static final int[] STYLEABLE_c1 = new int[] { 2130969157, 2130969159, 2130969160 };

	public static final int[] STYLEABLE_d1 = new int[] { 2130968803, 2130968806 };

	public static final int[] STYLEABLE_g1 = new int[] { 2130968804, 2130969359, 2130969556 };

	public static final int[] STYLEABLE_k1 = new int[] { 2130968818, 2130968819, 2130968820, 2130968912, 2130969027, 2130969028, 2130969029, 2130969030,
		2130969031, 2130969032, 2130969033, 2130969034, 2130969042, 2130969106, 2130969384, 2130969545,
		2130969547, 2130969625, 2130969771, 2130969773, 2130969774, 2130969781, 2130969784, 2130969787 };

	public static final int[] STYLEABLE_J1 = new int[] { 2130969215, 2130969216 };

	public static final int[] STYLEABLE_M1 = new int[] { 16843173, 16843551, 16844359, 2130968625, 2130969201 };

	public static final int[] STYLEABLE_N1 = new int[] { 16843015, 2130968726, 2130968736, 2130968737 };

	/**
	 * STYLEABLE_P1 and STYLEABLE_R1 repeat long stretches of this array. A value's index still has
	 * to be found in each array separately, because each array includes or leaves out different
	 * members of these runs.
	 */
	public static final int[] STYLEABLE_O1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631,
		2130968679, 2130968680, 2130968681, 2130968757, 2130968894, 2130968895, 2130968976, 2130969075,
		2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
		2130969084, 2130969085, 2130969086, 2130969087, 2130969089, 2130969090, 2130969091, 2130969092,
		2130969093, 2130969113, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
		2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
		2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
		2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
		2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
		2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
		2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
		2130969272, 2130969275, 2130969280, 2130969444, 2130969445, 2130969489, 2130969496, 2130969501,
		2130969516, 2130969517, 2130969518, 2130969811, 2130969813, 2130969815, 2130969833 };

	/**
	 * Shares most of its 2130969217 to 2130969280 stretch with STYLEABLE_O1, but its opening
	 * values differ, so matching entries do not share indices between the two arrays.
	 */
	public static final int[] STYLEABLE_P1 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
		16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
		16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968679, 2130968680, 2130968681,
		2130968757, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968891, 2130968894,
		2130968895, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
		2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969089, 2130969090,
		2130969091, 2130969092, 2130969093, 2130969113, 2130969209, 2130969217, 2130969218, 2130969219,
		2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
		2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
		2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
		2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
		2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
		2130969260, 2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
		2130969269, 2130969270, 2130969271, 2130969272, 2130969275, 2130969276, 2130969280 };

	public static final int[] STYLEABLE_Q1 = new int[] { 2130968897, 2130969500 };

	/**
	 * Contains much of STYLEABLE_O1, but 2130969235 and 2130969258 are absent here while O1 holds
	 * both. The same value therefore sits at a lower index here than its neighbours would suggest
	 * from O1.
	 */
	public static final int[] STYLEABLE_R1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
		16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
		2130968628, 2130968631, 2130968679, 2130968680, 2130968681, 2130968757, 2130968890, 2130968894,
		2130968895, 2130968960, 2130968976, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
		2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
		2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969113, 2130969217, 2130969218,
		2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
		2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
		2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
		2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
		2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969259, 2130969260,
		2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
		2130969270, 2130969271, 2130969272, 2130969275, 2130969280, 2130969444, 2130969445, 2130969489,
		2130969496, 2130969501, 2130969518, 2130969813, 2130969815 };

	public static final int[] STYLEABLE_S1 = new int[] { 2130969200, 2130969623 };

	public static final int[] STYLEABLE_T1 = new int[] { 16842931, 2130969212, 2130969213, 2130969214, 2130969263, 2130969273, 2130969274 };

	public static final int[] STYLEABLE_U1 = new int[] { 2130968638, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968946,
		2130968947, 2130968948, 2130969392 };

	public static final int[] STYLEABLE_V1 = new int[] { 2130968636, 2130968637, 2130968678, 2130968826, 2130968981, 2130969110, 2130969595, 2130969746 };

	public static final int[] STYLEABLE_W1 = new int[] { 2130968997 };

	public static final int[] STYLEABLE_X1 = new int[] { 2130968817, 2130968997, 2130969035, 2130969036, 2130969123, 2130969575, 2130969579 };

	public static final int[] STYLEABLE_Y1 = new int[] { 2130968682, 2130968683 };

	public static final int[] STYLEABLE_b2 = new int[] { 16842766, 2130968659, 2130968660, 2130968701, 2130968997, 2130969013, 2130969050, 2130969051,
		2130969123, 2130969135, 2130969383, 2130969510, 2130969538, 2130969558, 2130969566, 2130969575,
		2130969822 };

	public static final int[] STYLEABLE_r2 = new int[] { 2130968682 };

	public static final int[] STYLEABLE_t2 = new int[] { 2130969188, 2130969286 };

	public static final int[] STYLEABLE_u2 = new int[] { 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102 };

	public static final int[] STYLEABLE_v2 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969094, 2130969103, 2130969104, 2130969105,
		2130969820 };

	public static final int[] STYLEABLE_w2 = new int[] { 16843017, 16843264, 2130969108 };

	/**
	 * STYLEABLE_B2 is this array with its middle value removed, so 16842961 is index 2 here but
	 * index 1 in STYLEABLE_B2.
	 */
	public static final int[] STYLEABLE_A2 = new int[] { 16842755, 16842960, 16842961 };

	public static final int[] STYLEABLE_B2 = new int[] { 16842755, 16842961 };

	/**
	 * Twelve values in ascending order, indices 0 to 11.
	 */
	public static final int[] STYLEABLE_C2 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050,
		16844051 };

	public static final int[] STYLEABLE_D2 = new int[] { 16843173, 16844052 };

	public static final int[] STYLEABLE_E2 = new int[] { 2130968627, 2130968698, 2130968720, 2130968913, 2130968934, 2130969150, 2130969151, 2130969152,
		2130969153, 2130969471, 2130969540, 2130969541, 2130969542, 2130969835 };

	public static final int[] STYLEABLE_F2 = new int[] { 2130969328, 2130969329, 2130969330, 2130969473, 2130969475, 2130969476, 2130969478, 2130969480 };

	public static final int[] STYLEABLE_G2 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
		16843560, 16843770, 16843840, 2130968938, 2130969109, 2130969444, 2130969446, 2130969811, 2130969813,
		2130969815 };

	/**
	 * Twenty-one elements; STYLEABLE_J2 has the same length and the same first 16 values. From
	 * index 16 the two differ: 2130969837 is index 16 here but index 17 in J2, because J2 inserts
	 * 2130969836 before it.
	 */
	public static final int[] STYLEABLE_H2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130968938, 2130969109, 2130969444, 2130969446, 2130969813, 2130969815, 2130969837,
		2130969838, 2130969839, 2130969840, 2130969841 };

	public static final int[] STYLEABLE_I2 = new int[] { 2130968938, 2130968976, 2130969109, 2130969198, 2130969446, 2130969489, 2130969491, 2130969492,
		2130969493, 2130969494, 2130969589, 2130969813 };

	public static final int[] STYLEABLE_J2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130968938, 2130969109, 2130969444, 2130969446, 2130969813, 2130969815, 2130969836,
		2130969837, 2130969838, 2130969839, 2130969840 };

	public static final int[] STYLEABLE_K2 = new int[] { 2130969109, 2130969446, 2130969447, 2130969448, 2130969463, 2130969465, 2130969466, 2130969817,
		2130969818, 2130969819, 2130969830, 2130969831, 2130969832 };

	public static final int[] STYLEABLE_L2 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
		2130968679, 2130968680, 2130968681, 2130968757, 2130968894, 2130968895, 2130969113, 2130969217,
		2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
		2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
		2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
		2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
		2130969250, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
		2130969259, 2130969260, 2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267,
		2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969275, 2130969280, 2130969382,
		2130969387, 2130969393, 2130969397 };

	/**
	 * Nine elements in ascending order, from 16842927 to 2130969574.
	 */
	public static final int[] STYLEABLE_M2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968965, 2130968970, 2130969388, 2130969574 };

	public static final int[] STYLEABLE_N2 = new int[] { 16842931, 16842996, 16842997, 16843137 };

	public static final int[] STYLEABLE_O2 = new int[] { 2130969154, 2130969158 };

	public static final int[] STYLEABLE_P2 = new int[] { 16843436, 16843437 };

	public static final int[] STYLEABLE_Q2 = new int[] { 2130968652, 2130968653, 2130968654, 2130968655, 2130968659 };

	public static final int[] STYLEABLE_R2 = new int[] { 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336 };

	public static final int[] STYLEABLE_S2 = new int[] { 16843296, 16843916, 2130968989, 2130969582, 2130969583, 2130969584, 2130969585 };

	public static final int[] STYLEABLE_a3 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968922,
		2130968997, 2130969136, 2130969138, 2130969139, 2130969140, 2130969142, 2130969143, 2130969538,
		2130969558, 2130969566, 2130969626, 2130969627, 2130969786 };

	public static final int[] STYLEABLE_v3 = new int[] { 16842766, 2130968762, 2130969555, 2130969588 };

	public static final int[] STYLEABLE_A3 = new int[] { 16843277, 2130968659, 2130968949, 2130968950, 2130968951, 2130968952, 2130969459, 2130969523,
		2130969854, 2130969855, 2130969856 };

	public static final int[] STYLEABLE_K3 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969169, 2130969181, 2130969182, 2130969189,
		2130969190, 2130969195 };

	public static final int[] STYLEABLE_V3 = new int[] { 16843237, 2130968741, 2130968764, 2130968766, 2130968767, 2130968768, 2130968769, 2130969538,
		2130969558, 2130969566, 2130969617, 2130969626, 2130969627 };

	public static final int[] STYLEABLE_W3 = new int[] { 16843015, 2130968726, 2130968728, 2130968730, 2130968731, 2130968736, 2130968756, 2130968771,
		2130969014, 2130969021, 2130969824 };

	public static final int[] STYLEABLE_h4 = new int[] { 2130969618, 2130969619 };

	public static final int[] STYLEABLE_i4 = new int[] { 2130968966, 2130968968, 2130968969, 2130968971, 2130969207 };

	public static final int[] STYLEABLE_j4 = new int[] { 2130968736, 2130969824 };

	/**
	 * Holds only the pair 2130969558 and 2130969566, which recur together in many other arrays
	 * such as STYLEABLE_I, STYLEABLE_a3 and STYLEABLE_l6.
	 */
	public static final int[] STYLEABLE_m4 = new int[] { 2130969558, 2130969566 };

	public static final int[] STYLEABLE_p4 = new int[] { 2130969749, 2130969750, 2130969751, 2130969752, 2130969804, 2130969805, 2130969806 };

	/**
	 * Differs from STYLEABLE_u4 only at index 0. Indices 1 and 2 hold the same values in both
	 * arrays.
	 */
	public static final int[] STYLEABLE_q4 = new int[] { 16843958, 16844159, 2130969285 };

	public static final int[] STYLEABLE_u4 = new int[] { 16842804, 16844159, 2130969285 };

	public static final int[] STYLEABLE_y4 = new int[] { 2130968659, 2130968805, 2130969199 };

	public static final int[] STYLEABLE_z4 = new int[] { 2130969304, 2130969306, 2130969453, 2130969635, 2130969772 };

	public static final int[] STYLEABLE_F4 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

	/**
	 * Twenty-three elements, ascending. The first 13 are the smaller values, so index 13 is the
	 * first of the larger ones.
	 */
	public static final int[] STYLEABLE_G4 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
		16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968626, 2130968898,
		2130969142, 2130969143, 2130969461, 2130969572, 2130969794 };

	public static final int[] STYLEABLE_H4 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969509, 2130969628 };

	public static final int[] STYLEABLE_I4 = new int[] { 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403 };

	public static final int[] STYLEABLE_J4 = new int[] { 2130968628, 2130968631, 2130968976, 2130969443, 2130969445, 2130969489, 2130969516, 2130969517,
		2130969518, 2130969813 };

	public static final int[] STYLEABLE_K4 = new int[] { 2130969464, 2130969467 };

	public static final int[] STYLEABLE_L4 = new int[] { 2130968634, 2130968935, 2130969209, 2130969404, 2130969444, 2130969576 };

	public static final int[] STYLEABLE_M4 = new int[] { 2130968953, 2130969210 };

	public static final int[] STYLEABLE_N4 = new int[] { 2130969677, 2130969678, 2130969679 };

	public static final int[] STYLEABLE_O4 = new int[] { 16843093, 16843097, 16843173, 2130969327, 2130969558 };

	public static final int[] STYLEABLE_P4 = new int[] { 2130968614, 2130968659, 2130968997, 2130969167, 2130969168, 2130969173, 2130969174, 2130969178,
		2130969179, 2130969180, 2130969192, 2130969193, 2130969194, 2130969195, 2130969204, 2130969389 };

	public static final int[] STYLEABLE_Q4 = new int[] { 2130969116, 2130969176, 2130969391, 2130969473, 2130969478, 2130969480, 2130969558, 2130969566 };

	public static final int[] STYLEABLE_R4 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968704, 2130968968, 2130968969, 2130968987,
		2130968997, 2130969116, 2130969168, 2130969170, 2130969172, 2130969173, 2130969174, 2130969175,
		2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
		2130969191, 2130969193, 2130969195, 2130969196, 2130969389, 2130969558, 2130969566, 2130969629,
		2130969630, 2130969631, 2130969632, 2130969795 };

	public static final int[] STYLEABLE_S4 = new int[] { 2130968802, 2130969676 };

	public static final int[] STYLEABLE_T4 = new int[] { 2130968640, 2130968973, 2130968974, 2130968975, 2130969284, 2130969378, 2130969386, 2130969449,
		2130969457, 2130969469, 2130969539, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603,
		2130969796, 2130969797, 2130969798 };

	public static final int[] STYLEABLE_U4 = new int[] { 16843126, 16843465, 2130969470 };

	public static final int[] STYLEABLE_V4 = new int[] { 2130969614 };

	public static final int[] STYLEABLE_W4 = new int[] { 16842972, 16843551, 2130969251, 2130969444, 2130969833 };

	public static final int[] STYLEABLE_X4 = new int[] { 2130969359 };

	public static final int[] STYLEABLE_Z4 = new int[] { 2130969395, 2130969825 };

	public static final int[] STYLEABLE_a5 = new int[] { 2130969472, 2130969479 };

	public static final int[] STYLEABLE_b5 = new int[] { 16842948, 16842987, 16842993, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058,
		2130969211, 2130969537, 2130969594, 2130969605 };

	public static final int[] STYLEABLE_c5 = new int[] { 2130969162 };

	public static final int[] STYLEABLE_d5 = new int[] { 2130968689 };

	public static final int[] STYLEABLE_f5 = new int[] { 16842804, 16843087, 16843088, 2130968659, 2130968954, 2130968956, 2130968997, 2130969107,
		2130969124, 2130969453, 2130969626, 2130969627, 2130969770 };

	/**
	 * Twenty-nine elements, ascending: seven smaller values at indices 0 to 6, then 22 larger ones
	 * at indices 7 to 28.
	 */
	public static final int[] STYLEABLE_g5 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630,
		2130968642, 2130968649, 2130968659, 2130968807, 2130968888, 2130968955, 2130969112, 2130969116,
		2130969124, 2130969144, 2130969208, 2130969519, 2130969520, 2130969548, 2130969549, 2130969550,
		2130969633, 2130969642, 2130969823, 2130969834 };

	public static final int[] STYLEABLE_h5 = new int[] { 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968923, 2130968924, 2130968925,
		2130968926, 2130968927 };

	public static final int[] STYLEABLE_s5 = new int[] { 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130969558,
		2130969566, 2130969626, 2130969627 };

	public static final int[] STYLEABLE_t5 = new int[] { 16843039, 16843040, 16843840, 2130968659, 2130968684, 2130968916, 2130969558, 2130969566 };

	public static final int[] STYLEABLE_z5 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969114, 2130969115, 2130969202, 2130969203,
		2130969396, 2130969747, 2130969748, 2130969753, 2130969754, 2130969755, 2130969759, 2130969760,
		2130969761, 2130969765, 2130969766, 2130969767, 2130969800, 2130969801, 2130969802, 2130969807 };

	public static final int[] STYLEABLE_A5 = new int[] { 2130969591, 2130969592, 2130969593 };

	public static final int[] STYLEABLE_B5 = new int[] { 16843039, 2130968612, 2130968632, 2130968656, 2130968659, 2130968660, 2130968997, 2130969379,
		2130969558, 2130969566 };

	public static final int[] STYLEABLE_M5 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969504 };

	public static final int[] STYLEABLE_N5 = new int[] { 16842960, 2130968896 };

	/**
	 * Same contents as STYLEABLE_h, but a separate array object; see the rules on STYLEABLE_h.
	 */
	public static final int[] STYLEABLE_O5 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

	/**
	 * A one-element array whose only value is also STYLEABLE_i[1] and STYLEABLE_j[0].
	 */
	public static final int[] STYLEABLE_P5 = new int[] { 16843161 };

	public static final int[] STYLEABLE_Q5 = new int[] { 2130968957 };

	public static final int[] STYLEABLE_R5 = new int[] { 16843044, 16843045, 16843074, 2130969577, 2130969598, 2130969643, 2130969644, 2130969646,
		2130969756, 2130969757, 2130969758, 2130969799, 2130969809, 2130969810 };

	public static final int[] STYLEABLE_S5 = new int[] { 2130969824 };

	public static final int[] STYLEABLE_T5 = new int[] { 16842754, 16842994, 16843087 };

	public static final int[] STYLEABLE_U5 = new int[] { 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654,
		2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662,
		2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969670, 2130969671,
		2130969673, 2130969674, 2130969675 };

	/**
	 * Sixteen elements, ascending: twelve smaller values, then four larger ones at indices 12 to
	 * 15.
	 */
	public static final int[] STYLEABLE_V5 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
		16843108, 16843692, 16844165, 2130969095, 2130969104, 2130969680, 2130969735 };

	public static final int[] STYLEABLE_j6 = new int[] { 2130969730 };

	public static final int[] STYLEABLE_l6 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968709, 2130968710,
		2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718,
		2130968719, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968936,
		2130968937, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009,
		2130969010, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969022,
		2130969023, 2130969026, 2130969118, 2130969119, 2130969120, 2130969121, 2130969127, 2130969128,
		2130969129, 2130969130, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969497,
		2130969498, 2130969499, 2130969506, 2130969507, 2130969508, 2130969558, 2130969566, 2130969607,
		2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969639, 2130969640,
		2130969641 };

	public static final int[] STYLEABLE_G7 = new int[] { 16842804, 2130969011, 2130969012 };

	/**
	 * Thirty elements in ascending order. The run 2130968899 to 2130968904 is also in STYLEABLE_a,
	 * at indices 5 to 10 here but 3 to 8 there.
	 */
	public static final int[] STYLEABLE_K7 = new int[] { 16842927, 16843072, 2130968727, 2130968815, 2130968816, 2130968899, 2130968900, 2130968901,
		2130968902, 2130968903, 2130968904, 2130969303, 2130969305, 2130969380, 2130969389, 2130969451,
		2130969452, 2130969504, 2130969634, 2130969636, 2130969637, 2130969771, 2130969775, 2130969776,
		2130969777, 2130969778, 2130969779, 2130969780, 2130969782, 2130969783 };

	public static final int[] STYLEABLE_L7 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968659 };

	public static final int[] STYLEABLE_M7 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
		16843770, 16843840, 2130969811 };

	public static final int[] STYLEABLE_N7 = new int[] { 16842960, 2130968648, 2130968892, 2130968893, 2130968992, 2130969210, 2130969441, 2130969489,
		2130969606, 2130969812, 2130969814 };

	public static final int[] STYLEABLE_O7 = new int[] { 2130968896, 2130969532, 2130969533, 2130969534, 2130969535 };

	public static final int[] STYLEABLE_P7 = new int[] { 16842752, 16842970, 2130969474, 2130969477, 2130969745 };

	public static final int[] STYLEABLE_Q7 = new int[] { 16842964, 2130968659, 2130968660 };

	/**
	 * Holds a single value, 16842948, which also opens STYLEABLE_O1, STYLEABLE_P1, STYLEABLE_R1
	 * and STYLEABLE_L2.
	 */
	public static final int[] STYLEABLE_R7 = new int[] { 16842948 };

	/**
	 * The last array declared, with three ascending values. Static fields initialize in source
	 * order, so this one is filled in last during class initialization.
	 */
	public static final int[] STYLEABLE_S7 = new int[] { 16842960, 16842994, 16842995 };

}
