package app.manual;

/**
 * These are parallel tables: the page at position i in manualPages belongs to the package at
 * position i in packageNames. Entries must be added, removed or reordered in both at once, and
 * both now hold 58. A package name may appear more than once (com.mireren.switch24v sits at positions
 * 53 and 55), and each occurrence keeps the page at its own position. Pages are paths relative to
 * a language folder chosen in ManualPopup. For example, position 1 resolves to
 * ipdiscover/ipdiscover.html inside that folder.
 */
public class ManualIndex {
    
    //每个App对应的说明书索引文件： index app的表
    public static final String[] packageNames = {
            // 摄像头
            "com.mireren.ipdiscoryvideo", "com.mireren.ipexploration", "com.mireren.onviftooljs", "com.mireren.privateIPView","com.mireren.hdmi",
            "com.mireren.demo", "com.mireren.cvi", "com.mireren.ahd", "com.mireren.cvbs", "com.mireren.tvi",
            "com.mireren.sdi", "com.mireren.tdrbreak", "com.mireren.wangxiantest", "com.mireren.xunxianqi", "com.mireren.kipexploration",
            //网络
            "net1","net2","net3","net4","net5",
            "net6","net7", "com.mireren.power12", "com.mireren.poe", "com.mireren.vfl",
            //其他 
            "com.mireren.guanggonglvji", "com.mireren.audiorecorder", "com.mireren.newmusicplayer", "com.mireren.videoplay","com.android.calculator2",
            "com.mireren.serialport","com.mireren.notepad", "com.mireren.shoudiantong","com.mireren.skgserver","com.mireren.dhplayer",
            "com.mireren.hkplayer","com.mireren.rtspplayer","com.mireren.wanyongbiao","com.mireren.czm.applicationcenter","com.mireren.sys.setting",
            "com.mireren.czm.themes","com.mireren.tdrwangxian","com.mireren.joblist",
            //新增
            "com.mireren.onvifserver", //onviftoolserver协议转换测试
            "com.mireren.dianlevel", //电缆线
            "com.mireren.voltagetest", //12V
            "com.mireren.tdrnew", //第二代TDR
            "com.mireren.cable", //网线分析仪
            "com.mireren.onvifpreview", //多屏预览
            "com.mireren.linkmonitor", //网口自适应
            "com.mireren.ipadvanceexploration", //高级IPDiscover
            "com.mireren.newNetWork", //网络测试工具
            "com.mireren.autohd", //多路高清卡
            "com.mireren.switch24v", //24V盒子
            "com.mireren.wifianalyzer", //wifi分析仪
            "com.mireren.switch24v", //24V盒子
            "com.mireren.autolensmeasure", //自动镜头测试
            "com.mireren.cablesearch" // the line finder (com.mireren.xunxianqi) under its package here
    };
    //每个App对应的说明书列表
    public static final String[] manualPages = {
            // 摄像头
            "okvideo/okvideo.html", "ipdiscover/ipdiscover.html",  "onvif/onvif.html", "ipctest/ipctest.html","hdmii/hdmii.html",
            "tvout/tvout.html", "cvi/cvi.html", "ahd/ahd.html", "videomonitor/videomonitor.html", "tvi/tvi.html",
            "sdi/sdi.html", "tdr/tdr.html", "reticlesort/reticlesort.html", "linefinder/linefinder.html", "fastipdiscover/fastipdiscover.html",
            //网络
            "ping/ping.html", "ipscan/ipscan.html", "bwtest/bwtest.html", "dhcp/dhcp.html", "linklisten/linklisten.html",
            "portblink/portblink.html", "traceroute/traceroute.html", "poepu/poepu.html", "poe/poe.html", "redlight/redlight.html",
            //其他
            "lightunit/lightunit.html","recorder/recorder.html", "musicplayer/musicplayer.html", "videoplayer/videoplayer.html",
            "calc/calc.html", "serialtool/serialtool.html", "nodepad/nodepad.html", "flashlight/flashlight.html","gb28181/gb28181.html",
            "dhtool/dhtool.html","hktool/hktool.html","rtsp/rtsp.html","universal/universal.html","localupgrade/localupgrade.html",
            "sysconfig/sysconfig.html","theme/theme.html", "rj45cabletdr/rj45cabletdr.html","jobs/jobs.html",
            // 新增
            "onvifserver/onvifserver.html", //Onvif协议转换器
            "dianlevel/dianlevel.html", //电缆线序测试工具
            "12v/12v.html",
            "tdr2/tdr2.html",
            "bnc/bnc.html",
            "multiple/multiple.html",
            "graderelic/graderelic.html",
            "ipctestpro/ipctestpro.html",
            "nettoolpro/nettoolpro.html",
            "autohd/autohd.html",
            "24v/24v.html",
            "Wifianalyzer/Wifianalyzer.html",
            "onvif/onvif.html",
            "autolens/autolens.html",
            "linefinder/linefinder.html"
    };


}
