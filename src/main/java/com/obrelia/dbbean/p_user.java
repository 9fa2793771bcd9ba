package com.obrelia.dbbean;

/**
 * 本地保存的翻译员申请资料，按 account 查找（字段同 user_info，存在自己的表里）
 */
public class p_user extends user_info {
}
