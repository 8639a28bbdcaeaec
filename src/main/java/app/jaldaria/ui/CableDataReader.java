/*
 * Reads the cable tester's wire map on each tick into AppSettings static fields, then classifies
 * the wiring from them. Register mode reads the eight wire registers, a status register for wire
 * 9, lastIndex, per-wire flag registers and, when all eight wires are open, per-wire lengths, then
 * writes 0 to register 1. String mode parses an 18-character reply: eight pin digits, then
 * lastIndex up to '#'. Both modes feed the labelled classify block, which sets connectionType and
 * the flags DisplayRefresher reads. A last pass recolours pendingSlots from the current colorMapC.
 */
package app.jaldaria.ui;

import android.util.Log;

import app.device.DeviceUtils;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

/**
 * Holds no state of its own: host supplies the port, register addresses and debug settings, and
 * every result is written to AppSettings rather than returned.
 */
public class CableDataReader implements Consumer<Long> {
    public final JaldaRiaFragment host;
    public CableDataReader(JaldaRiaFragment host) {
        this.host = host;
    }

    /**
     * The tick value is ignored; each call performs one complete read and classification.
     */
    @Override
    public void accept(Long tick) {



        // With registerProtocol set, registers are read one by one through commander. Otherwise a single
        // formatted string is parsed.
        if (host.registerProtocol)
        {
            if (host.isCableDebug)
            {
                // In debug mode, character i of this property overrides the pin read for wire i,
                // and a ninth character, if present, decides wire 9; the default of eight zeros
                // reads every wire as open.
                host.bitPattern = DeviceUtils.INSTANCE.getSystemProperty("wlt.tool.debug.cable", "00000000");
            }
            // The value read from register 1 is discarded; this branch writes 0 back to register 1
            // only after every other read.
            host.commander.readRegister(host.portId, 1);
            int connCount = 0;

            // Only i from 0 to 7 does any work; the pass with i = 8 matches no branch.
            for (int i = 0; i < 9; i++)
            {
                if (i < 8)
                {
                    int pin = host.commander.readRegister(host.portId, host.wireRegisters[i]);
                    if (host.isCableDebug)
                    {
                        // A debug pattern shorter than eight characters or holding a non-digit
                        // throws here, and this branch has no catch.
                        pin = Integer.parseInt(String.valueOf(host.bitPattern.charAt(i)));
                    }
                    // A pin of 10 or more ends the scan, and the remaining wires keep whatever the
                    // previous tick stored; a pin of 0 marks the wire open, and a pin of 3 marks
                    // it connected to 3.
                    if (pin < 10)
                    {
                        if (pin == 0)
                        {
                            // -1 marks an open wire; the classify block and the all-cut check
                            // below both rely on that value.
                            AppSettings.detectedSlots[i] = -1;
                            AppSettings.activeSlots[i] = -1;
                            AppSettings.pendingSlots[i] = AppSettings.defaultColor;
                        }
                        else
                        {
                            AppSettings.detectedSlots[i] = pin;
                            AppSettings.activeSlots[i] = 1;
                            // A pin of 1 picks colorMapC[0].
                            AppSettings.pendingSlots[i] = AppSettings.colorMapC[pin - 1];

                        }

                        Log.e(host.tag, "updataAllDataNew: " + Arrays.toString(AppSettings.detectedSlots));
                        // connCount only decides whether lastIndex is read; since pins here run
                        // from 0 to 9, any nonzero pin makes it positive.
                        connCount += pin;
                    }
                    else
                    {
                        break;
                    }
                }

            }

            // 0x55 表示第9路已连接
            AppSettings.statusCode = host.commander.readRegister(host.portId, 27);
            if(AppSettings.statusCode == 0x55){
                AppSettings.detectedSlots[8] = 1;
            }
            else{
                AppSettings.detectedSlots[8] = -1;
            }
            // The debug override for wire 9 needs a ninth pattern character; '1' connects the wire
            // and any other digit opens it, replacing the status register result.
            if (host.isCableDebug && host.bitPattern.length() >= 9)
            {
                if (Integer.parseInt(String.valueOf(host.bitPattern.charAt(8))) == 1)
                {
                    AppSettings.detectedSlots[8] = 1;
                }
                else
                {
                    AppSettings.detectedSlots[8] = -1;
                }
            }

            if (connCount > 0)
            {
                // The last entry of wireRegisters addresses the lastIndex register; with no wire
                // connected lastIndex is -1, which DisplayRefresher shows as None.
                AppSettings.lastIndex = host.commander.readRegister(host.portId, host.wireRegisters[host.wireRegisters.length - 1]);
            }
            else
            {
                AppSettings.lastIndex = -1;
            }

            for (int i = 0; i < 9; i++)
            {
                // Both address tables need at least nine entries; the flag steps below may then
                // set some of these buffer entries to 1.
                AppSettings.valueBuffer[i] = host.commander.readRegister(host.portId, host.pinMapUtp[i]);
                AppSettings.checksumBuffer[i] = host.commander.readRegister(host.portId, host.pinMapStp[i]);
            }
            host.step++;
            // Without versionValid the flag registers are skipped, so oldValues and newValues keep
            // their values from the last tick that read them.
            if (AppSettings.versionValid)
            {
                int shortBits = host.commander.readRegister(host.portId, host.shortFlagsRegister);
                // Bit i of shortBits flags wire i for every entry except the last; shortBits = 5 flags wires 0 and
                // 2.
                for (int i = 0; i < AppSettings.oldValues.length - 1 ; i ++){
                    if (((shortBits >> i) & 1) == 1){
                        AppSettings.valueBuffer[i] = 1;
                        AppSettings.oldValues[i] = 1;
                    }else{
                        AppSettings.oldValues[i] = 0;
                    }

                }
                int wire9Bits = host.commander.readRegister(host.portId, 0x6c);
                // Low nibble equal to 1 flags wire 9 in oldValues, and high nibble equal to 1
                // flags it in newValues; wire9Bits = 0x11 sets both.
                if ((wire9Bits & 0x0f)== 1){
                    AppSettings.valueBuffer[8] = 1;
                    AppSettings.oldValues[8] = 1;
                }else{
                    AppSettings.oldValues[8] = 0;
                }
                if (((wire9Bits >> 4) & 0x0f) == 1) {
                    AppSettings.checksumBuffer[8] = 1;
                    AppSettings.newValues[8] = 1;
                }else{
                    AppSettings.newValues[8] = 0;
                }
                int r1 = host.commander.readRegister(host.portId, host.pinIndexes[0]);
                int r2 = host.commander.readRegister(host.portId, host.pinIndexes[1]);
                // r1 is the high byte and r2 the low byte; with r1 = 0 and r2 = 4, r is 4,
                // bools[1] is 1 and wire 1 is flagged. Only the two-bit value 1 flags a wire; 2
                // and 3 clear it.
                int r = r1 * 256 + r2;
                // 每路占2位
                int[] bools = new int[8];
                for (int i = 0; i < 8; i ++){
                    bools[i] = (r >> (i * 2)) & 0x3;
                }
                // newValues may have at most nine entries, since bools holds eight.
                for (int i = 0; i < AppSettings.newValues.length - 1; i ++) {
                    if(bools[i] == 1) {
                        AppSettings.checksumBuffer[i] = 1;
                        AppSettings.newValues[i] = 1;
                    }else{
                        AppSettings.newValues[i] = 0;
                    }
                }

            }

            Log.e(host.tag, "localLengthCheck:  " + host.commander.readRegister(host.portId, 0x37) + "  " + Arrays.toString(AppSettings.checksumBuffer) + "   " + Arrays.toString(AppSettings.oldValues));
            // Stored pins are -1 or 1 to 9, so the first eight sum to -8 only when all eight are
            // -1; one connected wire already lifts the sum to at least -6.
            boolean isCableAllCut = false;
            int slotSum = 0;
            for (int i = 0; i < 8; i++){
                slotSum += AppSettings.detectedSlots[i];
            }
            if (slotSum == -8){
                isCableAllCut = true;
            }
            // Lengths are read only when the property is not "true", all eight wires are open and
            // register 0x37 reads 0xaa; otherwise every length is -1. Register 0x37 is read here a
            // second time, after the log line above.
            if ("true".equals(DeviceUtils.INSTANCE.getSystemProperty("wlt.tool.remove.cablelength.fun", "false")) || (!isCableAllCut)
                    || host.commander.readRegister(host.portId, 0x37) != 0xaa){
                for (int i = 0; i < AppSettings.wireLengths.length; i++){
                    AppSettings.wireLengths[i] = -1;
                }

            }else{
                // 每路长度占两个字节，起始地址 0x3d，间隔 3
                for (int i =0; i < AppSettings.wireLengths.length; i++){
                    // A wire flagged in oldValues gets no length; for wire 2 the length is
                    // register 0x43 times 256 plus register 0x44.
                    if (AppSettings.oldValues[i] == 1){
                        AppSettings.wireLengths[i] = -1;
                    }else{
                        AppSettings.wireLengths[i] = host.commander.readRegister(host.portId, 0x3d+3*i) * 256 +
                                host.commander.readRegister(host.portId, 0x3d+3*i + 1);
                    }

                }
            }

            Log.e(host.tag, "localLengthCheck: isRemoteNormal:isCableAllCut =" +  isCableAllCut + "  length :" + Arrays.toString(AppSettings.wireLengths));
            // Clearing register 1 is the last register access of this mode.
            host.commander.writeRegister(host.portId, 1, 0);

        } else {
            try {

                Log.e(host.tag, "updataAllData: ");
                String data = host.commander.readString(host.portId, 18);
                Log.e(host.tag, "updataAllData:I2c.readI2c(i2cFD, 18); " + host.portId + "   " + data);
                AppSettings.statusCode = host.commander.readRegister(host.portId, 27);

                int readAttempt = 0;
                // data needs at least eight characters, or substring throws and the catch below
                // marks the wires open.
                String prefix = data.substring(0, 8);


                // 前8位不是预期标识时重新读取一次
                if (!prefix.equals("12345678") && !prefix.equals("3///////"))
                {
                    // Only one retry is made, and its result is used whatever its prefix.
                    data = host.commander.readString(host.portId, 18);
                    AppSettings.statusCode = host.commander.readRegister(host.portId, 27);
                    prefix = data.substring(0, 8);
                    Log.e(host.tag, "网线测试底层数据 updataAllData: 第1次:错误   " + data);
                    readAttempt = 1;
                }
                Log.e(host.tag, "网线测试底层数据 updataAllData: 第" + readAttempt + "次:   " + data);

                boolean isHaveValue = false;
                // Each of the first detectedSlots.length - 1 characters must be a decimal digit;
                // with the prefix "3///////", wire 0 gets 3, then '/' throws and the catch marks
                // every wire open.
                for (int i = 0; i < AppSettings.detectedSlots.length - 1; i++)
                {
                    String digit = ""+data.charAt(i);
                    int pin = Integer.parseInt(digit);
                    if (pin == 0)
                    {
                        AppSettings.detectedSlots[i] = -1;
                        AppSettings.activeSlots[i] = -1;
                        AppSettings.pendingSlots[i] = AppSettings.defaultColor;
                    }
                    else
                    {
                        AppSettings.detectedSlots[i] = pin;
                        AppSettings.activeSlots[i] = 1;
                        AppSettings.pendingSlots[i] = AppSettings.colorMapC[pin - 1];
                        isHaveValue = true;
                    }
                }
                if (isHaveValue){
                    // lastIndex is the text from position 8 up to the first '#', so "123456785#"
                    // gives 5; a reply without '#' throws and the catch sets -1.
                    String index = data.substring(8, data.indexOf("#"));
                    AppSettings.lastIndex = Integer.parseInt(index);
                }else{
                    AppSettings.lastIndex = -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(host.tag, "updataAllData: 读取底层数据错误!!");
                // pendingSlots is not reset here, but the closing loop gives every slot whose
                // activeSlots entry is not 1 the defaultColor.
                for (int i = 0; i < AppSettings.detectedSlots.length - 1; i++)
                {
                    AppSettings.detectedSlots[i] = -1;
                    AppSettings.activeSlots[i] = -1;
                }
                AppSettings.lastIndex = -1;

            }


        }

        // slots is the same array as detectedSlots, not a copy, so every check below sees the
        // values just stored.
        int[] slots = AppSettings.detectedSlots;

        // Each order check leaves the whole block with break classify once all eight positions
        // match, so a later check cannot overwrite that connectionType.
        classify:
        {
            // True when position 3 or 4 reads pin 4 or 5, position 6 reads 7, or position 7 reads
            // 8.
            if ((slots[3] == 5 || slots[4] == 4 || slots[3] == 4 || slots[4] == 5 || slots[6] == 7 || slots[7] == 8))
            {
                AppSettings.gigabitPairsLinked = true;
            }
            else
            {
                AppSettings.gigabitPairsLinked = false;
            }



            // True when any listed position-pin pair matches, for example slots[0] == 2 or
            // slots[7] == 7.
            if ((slots[0] == 2 || slots[1] == 1 || slots[2] == 6 || slots[5] == 3 || slots[3] == 5 || slots[4] == 4
                || slots[6] == 8 || slots[7] == 7))
            {
                AppSettings.crossedPair = true;
            }
            else
            {
                AppSettings.crossedPair = false;
            }
            // Counts positions 0 to 7 that are not -1; DisplayRefresher compares this count with
            // 4.
            AppSettings.connectedWires = 0;
            for (int i = 0; i < 8; i++)
            {
                if (slots[i] != (-1))
                {
                    AppSettings.connectedWires++;
                }
            }
            // 部分线序，插上网线测试时，搜寻状态
            for (int i = 0; i < 8; i++)
            {
                // anyWireOpen is true if any wire is open, and noCable below is true only if all eight
                // are open.
                if (slots[i] == (-1))
                {
                    AppSettings.anyWireOpen = true;
                    break;
                }
                AppSettings.anyWireOpen = false;
            }
            for (int i = 0; i < 8; i ++){
                if (slots[i] != -1){
                    AppSettings.noCable = false;
                    break;
                }
                AppSettings.noCable = true;
            }



            // 依次匹配各线序，首个完全匹配的类型生效
            for(int i = 0; i < 8; i ++){
                // A mismatch at any position sets other and falls through to the next order, so a
                // partial match never leaves a type set; all eight equal to defaultOrder gives
                // Gigabit_through.
                if (slots[i] != AppSettings.defaultOrder[i]){
                    AppSettings.connectionType = CableType.other;
                    break;
                }
                AppSettings.connectionType = CableType.Gigabit_through;
                if (i == 7){
                    break classify;
                }
            }

            for(int i = 0; i < 8; i ++){
                if (slots[i] != AppSettings.altOrder[i]){
                    AppSettings.connectionType = CableType.other;
                    break;
                }
                AppSettings.connectionType = CableType.Gigabit_cross;
                if (i == 7){
                    break classify;
                }
            }

            // A reverseMap entry of -1 matches any pin, so with -1 at positions 3, 4, 6 and 7 only
            // the other four positions are compared.
            for(int i = 0; i < 8; i ++){

                if (AppSettings.reverseMap[i] != -1 && slots[i] != AppSettings.reverseMap[i] ){
                    AppSettings.connectionType = CableType.other;
                    break;
                }
                AppSettings.connectionType = CableType.through;
                if (i == 7){
                    break classify;
                }
            }

            AppSettings.connectionType = CableType.other;
            for(int i = 0; i < 8; i ++){

                if (slots[i] != AppSettings.mappedOrder[i]  ){
                    AppSettings.connectionType = CableType.other;
                    break;
                }
                AppSettings.connectionType = CableType.cross_specila;
                if (i == 7){
                    break classify;
                }
            }

            for(int i = 0; i < 8; i ++){
                // The same -1 rule applies to partialOrder; this last loop has no early exit from
                // the block, so a full match leaves cross and a mismatch leaves other.
                if (AppSettings.partialOrder[i] != -1 && slots[i] != AppSettings.partialOrder[i]){
                    AppSettings.connectionType = CableType.other;
                    break;
                }
                AppSettings.connectionType = CableType.cross;
            }

        }

        // Runs in both modes after classification: only active slots with a pin from 1 to 8 take
        // colorMapC[pin - 1], so a pin of 9 gets defaultColor, and a CableTypeToggle change shows
        // on the next tick.
        for(int i = 0; i < AppSettings.pendingSlots.length; i ++){
            if (AppSettings.activeSlots[i] == 1 && AppSettings.detectedSlots[i] > 0 && AppSettings.detectedSlots[i] < 9){
                AppSettings.pendingSlots[i] =  AppSettings.colorMapC[AppSettings.detectedSlots[i] - 1];
            }else{
                AppSettings.pendingSlots[i] = AppSettings.defaultColor;
            }
        }

    }
}
