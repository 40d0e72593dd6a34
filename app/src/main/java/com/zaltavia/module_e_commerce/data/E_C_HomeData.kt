/*
 * Holds one page of product listings as immutable values. The outer class carries the paging
 * fields together with the item list. The nested class describes each product through its price,
 * coupon, commission, shop, rating and sales fields. Neither class has behaviour beyond what
 * Kotlin generates for data classes.
 */
package com.zaltavia.module_e_commerce.data

/**
 * Equality and hashCode are generated from all four properties, so two pages compare equal only
 * when goScroll, pageId, totalNum and every item in list match.
 */
data class E_C_HomeData(
        val goScroll: Boolean,
        val list: List<Item>,
        val pageId: String,
        val totalNum: Long
) {
    /**
     * Every property is non-null and has no default, so each value must be supplied on
     * construction. monthSales and originalPrice are held as String while actualPrice is Double,
     * so comparing or summing them needs a conversion first.
     */
    data class Item(
            val activityEndTime: String,
            val activityStartTime: String,
            val activityType: Int,
            val actualPrice: Double,
            val brand: Int,
            val brandId: Long,
            val brandName: String,
            val brandWenan: String,
            val cid: Int,
            val commissionRate: Double,
            val commissionType: Int,
            val couponConditions: String,
            val couponEndTime: String,
            val couponLink: String,
            val couponPrice: Int,
            val couponReceiveNum: Int,
            val couponStartTime: String,
            val couponTotalNum: Long,
            val createTime: String,
            val dailySales: Int,
            val desc: String,
            val descScore: Double,
            val directCommission: Int,
            val directCommissionLink: String,
            val directCommissionType: Int,
            val discounts: Double,
            val dsrPercent: Double,
            val dsrScore: Double,
            val dtitle: String,
            val estimateAmount: Int,
            val freeshipRemoteDistrict: Int,
            val goldSellers: Int,
            val goodsId: String,
            val haitao: Int,
            val hotPush: Int,
            val hzQuanOver: Int,
            val id: String,
            val itemLink: String,
            val mainPic: String,
            val marketingMainPic: String,
            val monthSales: String,
            val originalPrice: String,
            val quanMLink: Int,
            val sellerId: String,
            val servicePercent: Double,
            val serviceScore: Double,
            val shipPercent: Double,
            val shipScore: Double,
            val shopLevel: Int,
            val shopLogo: String,
            val shopName: String,
            val shopType: Int,
            val specialText: List<String>,
            val subcid: List<Long>,
            val tbcid: Long,
            val tchaoshi: Int,
            val teamName: String,
            val title: String,
            val twoHoursSales: Int,
            val video: String,
            val yunfeixian: Int
    )
}
