/*
 * Four plain properties; n is a BigDecimal and the others are strings, posted and read back
 * through the service fee endpoints in the tests.
 */
package domain;

import java.math.BigDecimal;

/**
 * 美团服务费用设置
 */
public class ServiceFee {
	private String m;
	private String t;
	private BigDecimal n;
	private String d;

	public String getM() {
		return m;
	}

	public void setM(String m) {
		this.m = m;
	}

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public BigDecimal getN() {
		return n;
	}

	public void setN(BigDecimal n) {
		this.n = n;
	}

	public String getD() {
		return d;
	}

	public void setD(String d) {
		this.d = d;
	}
}
