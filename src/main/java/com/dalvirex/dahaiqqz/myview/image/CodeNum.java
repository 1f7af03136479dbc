/*
 * Integer constants used as request codes and limits. Not all values are distinct: Request_Album
 * and Code_SheShi are both 1001, and Request_Location and Code_TeDian are both 1002, so these
 * pairs compare equal. picCount is the entry limit at which AlbumPhotoBaseActivity re-adds its
 * empty slot.
 */
package com.dalvirex.dahaiqqz.myview.image;

public interface CodeNum {

    int TO_CAMERA = 100;

    int TO_CALL = 101;

    int PHONE_STATE = 102;

    int TO_LOCATION = 104;

    int TO_ALBUM = 105;

    int TO_SMS = 106;

    int RECORD_AUDIO = 107;

    int Permission = 108;

    int Request_Choose = 109;

    int Request_Recharge = 110;
    int Request_Pay = 111;


    int Request_Photo = 999;
    // 请求码--照片选择
    int Request_Album = 1001;

    // 请求码--定位
    int Request_Location = 1002;

    int Code_Gongjiao = 1000;

    int Code_SheShi = 1001;

    int Code_TeDian = 1002;

    int Code_Point = 1003;

    int Code_Phone = 1004;

    int Code_GangweiType = 1005;

    int Code_Fuli = 1006;

    int Code_Area = 1007;

    int Code_Service = 1008;

    int Code_Mess = 1009;

    int Code_Offer = 1010;

    int Code_Gongzuoxingzhi = 112;


    // 上传--可上传的图片总数
    int picCount = 28;

    // 上传--Gridview一行的数量
    int picLine = 3;

    int feedCount = 3;

    int offerCount = 10;
}
