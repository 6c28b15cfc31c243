package cn.allenex.android.sports.bean.hotel;

/**
 * 证件类型。Only carried in FirstEvent lists; nothing reads its members yet.
 */
public class CertificateTypeBean {
}
